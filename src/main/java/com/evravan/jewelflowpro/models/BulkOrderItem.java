/*
 * Holds ten String values (ids, a category name and hierarchy, a piece count, a weight range, a
 * remark and a total weight) behind plain getters and setters. It is Parcelable, so instances can
 * travel between Android components in a Bundle or Intent. writeToParcel and the Parcel
 * constructor share one fixed field order. CREATOR is the hook Android uses to rebuild an instance
 * from a parcel.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BulkOrderItem implements Parcelable {
    private String id;
    private String user_id;
    private String cat_id;
    private String cat_name;
    /**
     * Pieces and weights are kept as Strings, so callers must parse them. A null value passes
     * through a parcel as null, because writeString accepts null.
     */
    private String pieces;
    private String wt_range_from;
    private String wt_range_to;
    private String cat_hierarchy;
    private String item_remark;
    private String total_wt;

    public BulkOrderItem() {
    }

    /**
     * Reads the ten strings in the same sequence that writeToParcel writes them. If a field is
     * added to one side but not the other, every later value shifts into the wrong field.
     */
    protected BulkOrderItem(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        cat_id = in.readString();
        cat_name = in.readString();
        pieces = in.readString();
        wt_range_from = in.readString();
        wt_range_to = in.readString();
        cat_hierarchy = in.readString();
        item_remark = in.readString();
        total_wt = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling. It calls the Parcel constructor
     * for single items and newArray for typed arrays.
     */
    public static final Creator<BulkOrderItem> CREATOR = new Creator<BulkOrderItem>() {
        @Override
        public BulkOrderItem createFromParcel(Parcel in) {
            return new BulkOrderItem(in);
        }

        @Override
        public BulkOrderItem[] newArray(int size) {
            return new BulkOrderItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getPieces() {
        return pieces;
    }

    public void setPieces(String pieces) {
        this.pieces = pieces;
    }

    public String getWt_range_from() {
        return wt_range_from;
    }

    public void setWt_range_from(String wt_range_from) {
        this.wt_range_from = wt_range_from;
    }

    public String getWt_range_to() {
        return wt_range_to;
    }

    public void setWt_range_to(String wt_range_to) {
        this.wt_range_to = wt_range_to;
    }

    public String getCat_hierarchy() {
        return cat_hierarchy;
    }

    public void setCat_hierarchy(String cat_hierarchy) {
        this.cat_hierarchy = cat_hierarchy;
    }

    public String getItem_remark() {
        return item_remark;
    }

    public void setItem_remark(String item_remark) {
        this.item_remark = item_remark;
    }

    public String getTotal_wt() {
        return total_wt;
    }

    public void setTotal_wt(String total_wt) {
        this.total_wt = total_wt;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(cat_id);
        dest.writeString(cat_name);
        dest.writeString(pieces);
        dest.writeString(wt_range_from);
        dest.writeString(wt_range_to);
        dest.writeString(cat_hierarchy);
        dest.writeString(item_remark);
        dest.writeString(total_wt);
    }
}
