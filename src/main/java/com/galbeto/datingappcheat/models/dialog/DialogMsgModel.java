package com.galbeto.datingappcheat.models.dialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The purchase dialog reply: its title and message.
 */
public class DialogMsgModel {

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
