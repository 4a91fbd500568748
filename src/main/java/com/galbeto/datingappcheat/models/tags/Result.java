/*
 * Holds a tag's title as Gson reads it from one entry of the tag list reply.
 */
package com.galbeto.datingappcheat.models.tags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category tag.
 */
public class Result {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
