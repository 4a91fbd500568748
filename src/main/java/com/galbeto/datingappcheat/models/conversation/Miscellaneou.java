/*
 * Models one JSON record of seventeen fields and makes it Parcelable so it can be handed between
 * Android components. Gson instantiates it with the no-argument constructor and writes the private
 * fields directly by reflection, matching the keys named in @SerializedName; the setters are not
 * involved. writeToParcel emits the fields in one fixed sequence, and CREATOR reads them back in
 * that identical sequence into a new object, so both lists must change together. All fields but
 * favorite are Strings, and each stays null if its key is absent from the JSON.
 */
package com.galbeto.datingappcheat.models.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Miscellaneou implements Parcelable {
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
    /**
     * A String rather than a boolean: Gson turns a JSON true into "true" and a number 1 into "1",
     * so callers compare text here.
     */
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
     * Declared as Object, so the parsed type follows the JSON: a String, a Double for any number,
     * a Boolean, a List for an array, a Map for an object, or null.
     */
    @Expose
    @SerializedName("favorite")
    private Object favorite;

    /**
     * No args constructor for use in serialization
     *
     */
    public Miscellaneou() {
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
        // The returned type varies with the source JSON or the last setFavorite call, so check it
        // with instanceof before casting.
        return favorite;
    }

    /**
     *
     * @param favorite
     * The favorite
     */
    public void setFavorite(Object favorite) {
        // No type check happens here; a value Parcel.writeValue cannot handle only throws when the
        // object is later written to a Parcel.
        this.favorite = favorite;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue stores a type tag ahead of the value, which lets null Strings and the
     * untyped favorite be restored without separate flags; flags is ignored. The order of these
     * calls is the layout createFromParcel expects, so edit both together.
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
        // If favorite holds a type Parcel cannot marshal, this final write throws after the
        // sixteen Strings are already in the parcel.
        dest.writeValue(favorite);
    }

    /**
     * Android looks up this public static CREATOR field by reflection when unparceling, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Miscellaneou> CREATOR = new Creator<Miscellaneou>() {
        @Override
        public Miscellaneou createFromParcel(Parcel source) {
            // A new instance from the empty constructor; this nested anonymous class has access to
            // the private fields it assigns.
            Miscellaneou miscellaneou = new Miscellaneou();
            // Each read pairs with the write in the same position, so an id written as "7" returns
            // "7" and a written null returns null. Reordering one side would shift values into the
            // wrong fields, and the cast throws once a shifted value is not a String.
            miscellaneou.id = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.itemTitle = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.catId = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.ableCopy = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.paid = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.price = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.itemDesc = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.copyText = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.identifier = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.inappDescription = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.updated = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.luid = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.sortOrder = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.cid = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.catTitle = (String) source.readValue(String.class.getClassLoader());
            miscellaneou.catDesc = (String) source.readValue(String.class.getClassLoader());
            // No cast, so the value keeps the type it was written with; the class loader is only
            // used for values that carry their own Parcelable or Serializable classes.
            miscellaneou.favorite = source.readValue(Object.class.getClassLoader());
            return miscellaneou;
        }

        // Allocates an array of the requested size whose entries stay null until Parcel fills
        // them.
        @Override
        public Miscellaneou[] newArray(int size) {
            return new Miscellaneou[size];
        }

    };

}
