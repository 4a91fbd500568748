package com.galbeto.datingappcheat.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields of one message line that the screens read. The favourites list, the search results
 * and the recovery group each have their own subclass, since MessagesFragment tells lists apart
 * by class.
 */
public abstract class MessageItem implements Parcelable {

    /**
     * Each field is filled from the JSON key named in its annotation. A missing key leaves the
     * field null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("item_title")
    @Expose
    private String itemTitle;
    @SerializedName("item_desc")
    @Expose
    private String itemDesc;
    @SerializedName("copy_text")
    @Expose
    private String copyText;
    @SerializedName("luid")
    @Expose
    private String luid;

    /**
     * Subclasses call this from their public no-arg constructors, which Gson uses to build items.
     */
    protected MessageItem() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MessageItem(Parcel in) {
        // readValue matches writeValue's type tag, so a null field comes back as null.
        id = (String) in.readValue(String.class.getClassLoader());
        itemTitle = (String) in.readValue(String.class.getClassLoader());
        itemDesc = (String) in.readValue(String.class.getClassLoader());
        copyText = (String) in.readValue(String.class.getClassLoader());
        luid = (String) in.readValue(String.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getCopyText() {
        return copyText;
    }

    public String getLuid() {
        return luid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclasses add no fields, so these five values are the whole parcel. A new field goes
        // here and in the Parcel constructor at the same position.
        dest.writeValue(id);
        dest.writeValue(itemTitle);
        dest.writeValue(itemDesc);
        dest.writeValue(copyText);
        dest.writeValue(luid);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }
}
