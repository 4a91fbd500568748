/*
 * Maps one item of a JSON response through Gson, with sixteen string fields named by
 * @SerializedName plus a favorite field of unfixed type, and carries it across a Parcel.
 * writeToParcel writes every field with writeValue in declaration order, and the CREATOR reads
 * them back one by one in that same order. Adding, removing or reordering a field in one place but
 * not the other shifts every later read onto the wrong value. All values stay as the text
 * received; nothing here parses them.
 */
package com.galbeto.datingappcheat.models.all;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable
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
     * paid and price arrive as strings, not booleans or numbers, and no conversion happens in this
     * class.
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
     * Declared as Object, so Gson picks the runtime type from the JSON value, and a JSON null
     * leaves it null.
     */
    @SerializedName("favorite")
    @Expose
    private Object favorite;
    /**
     * Rebuilds a Result from a parcel written by writeToParcel.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Result createFromParcel(Parcel in) {
            // Fields are assigned directly here, bypassing the setters.
            Result instance = new Result();
            // Each readValue consumes the next tagged value in the stream; if that value is not a
            // String, the cast throws ClassCastException.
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
            // Reading as Object accepts whatever type writeValue stored for favorite.
            instance.favorite = ((Object) in.readValue((Object.class.getClassLoader())));
            return instance;
        }

        // Lets the framework allocate typed arrays of this parcelable.
        public Result[] newArray(int size) {
            return (new Result[size]);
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
     * Returned as text, so comparing two orders as strings ranks "10" before "9".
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
     * Returns the raw Object; its type depends on the JSON that filled it.
     */
    public Object getFavorite() {
        return favorite;
    }

    public void setFavorite(Object favorite) {
        this.favorite = favorite;
    }

    /**
     * Must mirror createFromParcel exactly, since the parcel holds values without names. Example:
     * writing id, itemTitle, catId but reading id, catId, itemTitle would silently swap the title
     * and category id, because all three are strings.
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
        // favorite goes through writeValue as an Object, so its runtime type decides how it is
        // written, and an unsupported type throws here.
        dest.writeValue(favorite);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
