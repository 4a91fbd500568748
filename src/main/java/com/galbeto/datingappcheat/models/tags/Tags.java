package com.galbeto.datingappcheat.models.tags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tag list reply: the categories the lines are filed under.
 */
public class Tags {

    /**
     * Null when the reply has no "result" key.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public List<Result> getResult() {
        return result;
    }
}
