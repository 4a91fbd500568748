/*
 * Adds no fields of its own: Gson fills the inherited MessageItem fields, and CREATOR rebuilds an
 * instance through the private Parcel constructor in MessageItem's read order.
 */
package com.galbeto.datingappcheat.models.conversation;

import android.os.Parcel;

import com.galbeto.datingappcheat.models.MessageItem;

/**
 * One line of the Recovery and Negativity conversation group.
 */
public class RecoveryAndNegativity extends MessageItem {

    /**
     * Android finds a Parcelable's CREATOR by this exact public static field name.
     */
    public static final Creator<RecoveryAndNegativity> CREATOR = new Creator<RecoveryAndNegativity>() {
        public RecoveryAndNegativity createFromParcel(Parcel in) {
            return new RecoveryAndNegativity(in);
        }

        public RecoveryAndNegativity[] newArray(int size) {
            return new RecoveryAndNegativity[size];
        }
    };

    public RecoveryAndNegativity() {
    }

    private RecoveryAndNegativity(Parcel in) {
        super(in);
    }
}
