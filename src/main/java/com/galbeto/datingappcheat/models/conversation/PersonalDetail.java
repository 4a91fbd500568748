/*
 * Carries one record of seventeen JSON fields and lets it be passed through a Parcel between
 * Android components. Gson builds it through the empty constructor and fills the private fields by
 * reflection, using the key in each @SerializedName, so the setters only serve other callers.
 * writeToParcel writes the fields in a set order, and CREATOR reads them into a new object in that
 * same order; the two must be changed together. Apart from favorite every field is a String, and
 * any one is null when the JSON lacks its key.
 */
package com.galbeto.datingappcheat.models.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalDetail implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("item_title")
    private String itemTitle;
    @Expose
    @SerializedName("cat_id")
    private String catId;
    @Expose
    @SerializedName("able_copy")
    private String ableCopy;
    @Expose
    @SerializedName("paid")
    private String paid;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("item_desc")
    private String itemDesc;
    @Expose
    @SerializedName("copy_text")
    private String copyText;
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("inapp_description")
    private String inappDescription;
    @Expose
    @SerializedName("updated")
    private String updated;
    @Expose
    @SerializedName("luid")
    private String luid;
    /**
     * As a String, sorting on this value orders by text, so "10" comes before "9" unless it is
     * parsed first; Gson also accepts a JSON number here and stores its text.
     */
    @Expose
    @SerializedName("sort_order")
    private String sortOrder;
    @Expose
    @SerializedName("cid")
    private String cid;
    @Expose
    @SerializedName("cat_title")
    private String catTitle;
    @Expose
    @SerializedName("cat_desc")
    private String catDesc;
    /**
     * Object-typed, so Gson chooses the class from the JSON token: a String, a Double for any
     * number, a Boolean, a List for an array, a Map for an object, or null.
     */
    @Expose
    @SerializedName("favorite")
    private Object favorite;

    /**
     * No args constructor for use in serialization
     *
     */
    public PersonalDetail() {
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The itemTitle
     */
    public String getItemTitle() {
        return itemTitle;
    }

    /**
     *
     * @param itemTitle
     * The item_title
     */
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     *
     * @return
     * The catId
     */
    public String getCatId() {
        return catId;
    }

    /**
     *
     * @param catId
     * The cat_id
     */
    public void setCatId(String catId) {
        this.catId = catId;
    }

    /**
     *
     * @return
     * The ableCopy
     */
    public String getAbleCopy() {
        return ableCopy;
    }

    /**
     *
     * @param ableCopy
     * The able_copy
     */
    public void setAbleCopy(String ableCopy) {
        this.ableCopy = ableCopy;
    }

    /**
     *
     * @return
     * The paid
     */
    public String getPaid() {
        return paid;
    }

    /**
     *
     * @param paid
     * The paid
     */
    public void setPaid(String paid) {
        this.paid = paid;
    }

    /**
     *
     * @return
     * The price
     */
    public String getPrice() {
        return price;
    }

    /**
     *
     * @param price
     * The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     *
     * @return
     * The itemDesc
     */
    public String getItemDesc() {
        return itemDesc;
    }

    /**
     *
     * @param itemDesc
     * The item_desc
     */
    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     *
     * @return
     * The copyText
     */
    public String getCopyText() {
        return copyText;
    }

    /**
     *
     * @param copyText
     * The copy_text
     */
    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    /**
     *
     * @return
     * The identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     *
     * @param identifier
     * The identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     *
     * @return
     * The inappDescription
     */
    public String getInappDescription() {
        return inappDescription;
    }

    /**
     *
     * @param inappDescription
     * The inapp_description
     */
    public void setInappDescription(String inappDescription) {
        this.inappDescription = inappDescription;
    }

    /**
     *
     * @return
     * The updated
     */
    public String getUpdated() {
        return updated;
    }

    /**
     *
     * @param updated
     * The updated
     */
    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     *
     * @return
     * The luid
     */
    public String getLuid() {
        return luid;
    }

    /**
     *
     * @param luid
     * The luid
     */
    public void setLuid(String luid) {
        this.luid = luid;
    }

    /**
     *
     * @return
     * The sortOrder
     */
    public String getSortOrder() {
        return sortOrder;
    }

    /**
     *
     * @param sortOrder
     * The sort_order
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     *
     * @return
     * The cid
     */
    public String getCid() {
        return cid;
    }

    /**
     *
     * @param cid
     * The cid
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     *
     * @return
     * The catTitle
     */
    public String getCatTitle() {
        return catTitle;
    }

    /**
     *
     * @param catTitle
     * The cat_title
     */
    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    /**
     *
     * @return
     * The catDesc
     */
    public String getCatDesc() {
        return catDesc;
    }

    /**
     *
     * @param catDesc
     * The cat_desc
     */
    public void setCatDesc(String catDesc) {
        this.catDesc = catDesc;
    }

    /**
     *
     * @return
     * The favorite
     */
    public Object getFavorite() {
        // The caller must test the runtime type before casting, since it comes from the parsed
        // JSON or from setFavorite.
        return favorite;
    }

    /**
     *
     * @param favorite
     * The favorite
     */
    public void setFavorite(Object favorite) {
        // Accepts anything, though a type Parcel.writeValue cannot marshal makes writeToParcel
        // throw later.
        this.favorite = favorite;
    }

    /**
     * Zero, as no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so nulls and the untyped favorite need no
     * extra markers; flags is not read. These calls define the layout createFromParcel reads back,
     * so any change must be mirrored there.
     */
    @Override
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
        // Written last and read last; an unmarshalable favorite throws here, after the sixteen
        // Strings have been written.
        dest.writeValue(favorite);
    }

    /**
     * Android locates this public static CREATOR field by reflection when unparceling, so it must
     * keep this exact name.
     */
    public static final Parcelable.Creator<PersonalDetail> CREATOR = new Creator<PersonalDetail>() {
        @Override
        public PersonalDetail createFromParcel(Parcel source) {
            // Created with the empty constructor; as a nested anonymous class it can assign the
            // private fields directly.
            PersonalDetail personalDetalil = new PersonalDetail();
            // The reads mirror the writes position by position. An id parceled as "7" reads back
            // as "7", and a null reads back as null. If one read moved ahead of another, values
            // would shift into the wrong fields, and a cast fails when a shifted value is not a
            // String.
            personalDetalil.id = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.itemTitle = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.catId = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.ableCopy = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.paid = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.price = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.itemDesc = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.copyText = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.identifier = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.inappDescription = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.updated = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.luid = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.sortOrder = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.cid = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.catTitle = (String) source.readValue(String.class.getClassLoader());
            personalDetalil.catDesc = (String) source.readValue(String.class.getClassLoader());
            // Not cast, so favorite returns with its written type; the class loader matters only
            // for values carrying their own Parcelable or Serializable classes.
            personalDetalil.favorite = source.readValue(Object.class.getClassLoader());
            return personalDetalil;
        }

        // Only allocates; each entry is null until Parcel fills it while reading a typed array.
        @Override
        public PersonalDetail[] newArray(int size) {
            return new PersonalDetail[size];
        }

    };

}
