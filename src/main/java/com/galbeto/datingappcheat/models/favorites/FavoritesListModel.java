package com.galbeto.datingappcheat.models.favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The favourites reply: the lines the user marked as favourite.
 */
public class FavoritesListModel {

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
