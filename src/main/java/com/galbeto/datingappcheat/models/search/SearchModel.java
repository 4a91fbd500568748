package com.galbeto.datingappcheat.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The search reply: the lines that match the searched term.
 */
public class SearchModel {

    /**
     * Null when the reply has no "result" key. Otherwise Gson gives an ArrayList.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public List<Result> getResult() {
        return result;
    }
}
