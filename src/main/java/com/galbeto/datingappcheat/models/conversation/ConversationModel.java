/*
 * Wraps a status flag and one Result value from a Gson-mapped response, and passes both through a
 * Parcel. writeToParcel writes status and then result with writeValue, and the CREATOR reads them
 * back in that same order.
 */
package com.galbeto.datingappcheat.models.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConversationModel implements Parcelable
{

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Holds a single object, not a list; Gson fills it from the "result" key.
     */
    @SerializedName("result")
    @Expose
    private Result result;
    public static final Creator<ConversationModel> CREATOR = new Creator<ConversationModel>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ConversationModel createFromParcel(Parcel in) {
            ConversationModel instance = new ConversationModel();
            instance.status = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            // Result's class loader is what readValue uses to locate the parcelled object's class
            // when rebuilding it; a null result also round-trips.
            instance.result = ((Result) in.readValue((Result.class.getClassLoader())));
            return instance;
        }

        public ConversationModel[] newArray(int size) {
            return (new ConversationModel[size]);
        }

    };

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Keep this order in step with createFromParcel: status first, then result.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(result);
    }

    public int describeContents() {
        return 0;
    }

}
