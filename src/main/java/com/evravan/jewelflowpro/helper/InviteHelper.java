/*
 * Holds one invitation's data as plain strings, including three mark-up percentages, and moves it
 * between Android components as a Parcelable. An object is either filled through the setters after
 * the empty constructor or rebuilt by CREATOR from a parcel. writeToParcel and the parcel
 * constructor form a pair that must write and read the same eleven fields in the same order.
 */
package com.evravan.jewelflowpro.helper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An invitation sent by the user to a retailer or client, with the mark-ups it grants.
 */
public class InviteHelper implements Parcelable {
    private String id;
    private String user_id;
    private String name;
    private String full_name;
    private String invite_to;
    private String display_type;
    /**
     * The mark-up percentages are kept as text; nothing in this class parses or checks them as
     * numbers.
     */
    private String dia_mark_up_per;
    private String labour_mark_up_per;
    private String mrp_mark_up_per;
    private String ref_code;
    private String status;

    /**
     * Leaves every field null until the setters fill it.
     */
    public InviteHelper() {
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected InviteHelper(Parcel in) {
        // A field added to the class must be read here at the same position it is written in
        // writeToParcel, or every later field receives the wrong value.
        id = in.readString();
        user_id = in.readString();
        name = in.readString();
        full_name = in.readString();
        invite_to = in.readString();
        display_type = in.readString();
        dia_mark_up_per = in.readString();
        labour_mark_up_per = in.readString();
        mrp_mark_up_per = in.readString();
        ref_code = in.readString();
        status = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds an InviteHelper from a
     * parcel; newArray serves typed arrays of it.
     */
    public static final Creator<InviteHelper> CREATOR = new Creator<InviteHelper>() {
        @Override
        public InviteHelper createFromParcel(Parcel in) {
            return new InviteHelper(in);
        }

        @Override
        public InviteHelper[] newArray(int size) {
            return new InviteHelper[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getInvite_to() {
        return invite_to;
    }

    public void setInvite_to(String invite_to) {
        this.invite_to = invite_to;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getDia_mark_up_per() {
        return dia_mark_up_per;
    }

    public void setDia_mark_up_per(String dia_mark_up_per) {
        this.dia_mark_up_per = dia_mark_up_per;
    }

    public String getLabour_mark_up_per() {
        return labour_mark_up_per;
    }

    public void setLabour_mark_up_per(String labour_mark_up_per) {
        this.labour_mark_up_per = labour_mark_up_per;
    }

    public String getMrp_mark_up_per() {
        return mrp_mark_up_per;
    }

    public void setMrp_mark_up_per(String mrp_mark_up_per) {
        this.mrp_mark_up_per = mrp_mark_up_per;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that were never set come back as null on the reading
        // side.
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(name);
        dest.writeString(full_name);
        dest.writeString(invite_to);
        dest.writeString(display_type);
        dest.writeString(dia_mark_up_per);
        dest.writeString(labour_mark_up_per);
        dest.writeString(mrp_mark_up_per);
        dest.writeString(ref_code);
        dest.writeString(status);
    }
}
