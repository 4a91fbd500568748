/*
 * Holds a Gson-mapped response made of a status flag and a list of Result items, and can be passed
 * through a Parcel. writeToParcel writes status and then the list, and the CREATOR reads them back
 * in that same order, so the two methods must change together.
 */
package com.galbeto.datingappcheat.models.all;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AllOpenersModel implements Parcelable
{

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Starts null and is filled by Gson or setResult; createFromParcel always assigns a fresh list
     * instead.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    public static final Creator<AllOpenersModel> CREATOR = new Creator<AllOpenersModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AllOpenersModel createFromParcel(Parcel in) {
            AllOpenersModel instance = new AllOpenersModel();
            instance.status = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            // readList fills an existing list, so one has to exist first
            instance.result = new ArrayList<Result>();
            in.readList(instance.result, (Result.class.getClassLoader()));
            return instance;
        }

        public AllOpenersModel[] newArray(int size) {
            return (new AllOpenersModel[size]);
        }

    };

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Order must match createFromParcel: status first, then the list. writeValue tags each
        // value's type, so a null status still round-trips.
        dest.writeValue(status);
        dest.writeList(result);
    }

    /**
     * Returns 0 because nothing written here carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
