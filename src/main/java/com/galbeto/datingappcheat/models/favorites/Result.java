/*
 * Adds no fields: Gson fills the inherited MessageItem fields from a favourites entry, and CREATOR
 * rebuilds an instance through the private Parcel constructor, which reads them in MessageItem's
 * order.
 */
package com.galbeto.datingappcheat.models.favorites;

import android.os.Parcel;

import com.galbeto.datingappcheat.models.MessageItem;

/**
 * One line of the favorites list.
 */
public class Result extends MessageItem {

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public Result() {
    }

    private Result(Parcel in) {
        super(in);
    }
}
