/*
 * Gson fills title and message from each dialog reply entry; CategoryDetailFragment keeps the last
 * entry's pair for its purchase dialog.
 */
package com.galbeto.datingappcheat.models.dialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The purchase dialog's title and message.
 */
public class Result {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
