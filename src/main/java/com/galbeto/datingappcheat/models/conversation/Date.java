/*
 * Maps one Gson-parsed item, whose fields match models.all.Result and Compliment, and moves it
 * through a Parcel. Sixteen strings and an untyped favorite are filled from the JSON keys named in
 * @SerializedName. writeToParcel writes each field with writeValue in declaration order and the
 * CREATOR reads them back in exactly that order, because the parcel carries no field names. A
 * change to either method's order without the other misassigns every field after the change.
 */
package com.galbeto.datingappcheat.models.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Date implements Parcelable
{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("item_title")
    @Expose
    private String itemTitle;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("able_copy")
    @Expose
    private String ableCopy;
    /**
     * paid is stored as the raw text from JSON; this class never interprets it.
     */
    @SerializedName("paid")
    @Expose
    private String paid;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("item_desc")
    @Expose
    private String itemDesc;
    @SerializedName("copy_text")
    @Expose
    private String copyText;
    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("inapp_description")
    @Expose
    private String inappDescription;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("luid")
    @Expose
    private String luid;
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;
    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("cat_title")
    @Expose
    private String catTitle;
    @SerializedName("cat_desc")
    @Expose
    private String catDesc;
    /**
     * Typed as Object so any JSON value fits; Gson chooses the concrete type, and a null or absent
     * key leaves it null.
     */
    @SerializedName("favorite")
    @Expose
    private Object favorite;
    /**
     * Restores a Date from a parcel that writeToParcel produced.
     */
    public static final Creator<Date> CREATOR = new Creator<Date>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Date createFromParcel(Parcel in) {
            // Fields are set directly, without going through the setters.
            Date instance = new Date();
            // Each call reads the next tagged value; a non-String value at this position would
            // fail the cast with ClassCastException.
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.itemTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.catId = ((String) in.readValue((String.class.getClassLoader())));
            instance.ableCopy = ((String) in.readValue((String.class.getClassLoader())));
            instance.paid = ((String) in.readValue((String.class.getClassLoader())));
            instance.price = ((String) in.readValue((String.class.getClassLoader())));
            instance.itemDesc = ((String) in.readValue((String.class.getClassLoader())));
            instance.copyText = ((String) in.readValue((String.class.getClassLoader())));
            instance.identifier = ((String) in.readValue((String.class.getClassLoader())));
            instance.inappDescription = ((String) in.readValue((String.class.getClassLoader())));
            instance.updated = ((String) in.readValue((String.class.getClassLoader())));
            instance.luid = ((String) in.readValue((String.class.getClassLoader())));
            instance.sortOrder = ((String) in.readValue((String.class.getClassLoader())));
            instance.cid = ((String) in.readValue((String.class.getClassLoader())));
            instance.catTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.catDesc = ((String) in.readValue((String.class.getClassLoader())));
            // The Object cast accepts any type that was written for favorite.
            instance.favorite = ((Object) in.readValue((Object.class.getClassLoader())));
            return instance;
        }

        // Allows the framework to build typed arrays of Date.
        public Date[] newArray(int size) {
            return (new Date[size]);
        }

    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getAbleCopy() {
        return ableCopy;
    }

    public void setAbleCopy(String ableCopy) {
        this.ableCopy = ableCopy;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getCopyText() {
        return copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getInappDescription() {
        return inappDescription;
    }

    public void setInappDescription(String inappDescription) {
        this.inappDescription = inappDescription;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLuid() {
        return luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    /**
     * Kept as text, so string comparison puts "10" ahead of "9".
     */
    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getCatDesc() {
        return catDesc;
    }

    public void setCatDesc(String catDesc) {
        this.catDesc = catDesc;
    }

    /**
     * The returned Object's type comes from the JSON or from setFavorite, so check it before
     * casting.
     */
    public Object getFavorite() {
        return favorite;
    }

    public void setFavorite(Object favorite) {
        this.favorite = favorite;
    }

    /**
     * The sequence here is the parcel layout and must match createFromParcel. Example: swapping
     * catTitle and catDesc here alone would make each read return the other's text with no error.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(itemTitle);
        dest.writeValue(catId);
        dest.writeValue(ableCopy);
        dest.writeValue(paid);
        dest.writeValue(price);
        dest.writeValue(itemDesc);
        dest.writeValue(copyText);
        dest.writeValue(identifier);
        dest.writeValue(inappDescription);
        dest.writeValue(updated);
        dest.writeValue(luid);
        dest.writeValue(sortOrder);
        dest.writeValue(cid);
        dest.writeValue(catTitle);
        dest.writeValue(catDesc);
        // writeValue encodes favorite according to its runtime type and throws for a type it
        // cannot marshal.
        dest.writeValue(favorite);
    }

    /**
     * Returns 0 since no field carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
