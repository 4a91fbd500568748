package com.galbeto.datingappcheat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply whose result is a message: the server's error (status false), a favourite toggle's
 * answer, or the app's own word when no reply came.
 */
public class APIError {

    /**
     * Only "result" is read, so keys such as status are ignored.
     */
    @SerializedName("result")
    @Expose
    private String result;

    /**
     * Used for the app's own messages, such as the text of a failed call.
     */
    public APIError(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
