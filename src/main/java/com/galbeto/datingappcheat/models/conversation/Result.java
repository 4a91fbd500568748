/*
 * Holds the conversation reply's six groups as lists that Gson fills, and carries them between
 * screens as a Parcelable. writeToParcel and createFromParcel handle the lists in one fixed order,
 * and each list is read with its own element type's class loader.
 */
package com.galbeto.datingappcheat.models.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The six conversation groups, each a list of its own model type.
 */
public class Result implements Parcelable {

    /**
     * Each list stays null when its key is absent from the JSON, so callers may get null from any
     * getter.
     */
    @SerializedName("miscellaneous")
    @Expose
    private List<Miscellaneou> miscellaneous = null;
    @SerializedName("personal_details")
    @Expose
    private List<PersonalDetail> personalDetails = null;
    @SerializedName("compliments")
    @Expose
    private List<Compliment> compliments = null;
    @SerializedName("getting_her_number")
    @Expose
    private List<GettingHerNumber> gettingHerNumber = null;
    @SerializedName("date")
    @Expose
    private List<Date> date = null;
    @SerializedName("recovery_and_negativity")
    @Expose
    private List<RecoveryAndNegativity> recoveryAndNegativity = null;

    public static final Creator<Result> CREATOR = new Creator<Result>() {

        public Result createFromParcel(Parcel in) {
            // The lists are read in the order writeToParcel writes them.
            Result instance = new Result();
            // Each list is created empty before readList appends into it, so a group that was null
            // when written comes back as an empty list.
            instance.miscellaneous = new ArrayList<>();
            // readList uses this class loader to find each element's CREATOR, so it must belong to
            // the element type.
            in.readList(instance.miscellaneous, Miscellaneou.class.getClassLoader());
            instance.personalDetails = new ArrayList<>();
            in.readList(instance.personalDetails, PersonalDetail.class.getClassLoader());
            instance.compliments = new ArrayList<>();
            in.readList(instance.compliments, Compliment.class.getClassLoader());
            instance.gettingHerNumber = new ArrayList<>();
            in.readList(instance.gettingHerNumber, GettingHerNumber.class.getClassLoader());
            instance.date = new ArrayList<>();
            in.readList(instance.date, Date.class.getClassLoader());
            instance.recoveryAndNegativity = new ArrayList<>();
            in.readList(instance.recoveryAndNegativity, RecoveryAndNegativity.class.getClassLoader());
            return instance;
        }

        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public List<Miscellaneou> getMiscellaneous() {
        return miscellaneous;
    }

    public List<PersonalDetail> getPersonalDetails() {
        return personalDetails;
    }

    public List<Compliment> getCompliments() {
        return compliments;
    }

    public List<GettingHerNumber> getGettingHerNumber() {
        return gettingHerNumber;
    }

    public List<Date> getDate() {
        return date;
    }

    public List<RecoveryAndNegativity> getRecoveryAndNegativity() {
        return recoveryAndNegativity;
    }

    /**
     * This order must match createFromParcel exactly; a new group has to go at the same position
     * in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(miscellaneous);
        dest.writeList(personalDetails);
        dest.writeList(compliments);
        dest.writeList(gettingHerNumber);
        dest.writeList(date);
        dest.writeList(recoveryAndNegativity);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }
}
