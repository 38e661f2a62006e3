/*
 * Carries one named set of four rate values as strings, a parallel set of earlier values, and a
 * short code, description, location and time. It is Parcelable so Android can pass it between
 * components. The Parcel constructor reads the thirteen strings in exactly the order writeToParcel
 * writes them, so the two must be changed together. Nothing is parsed: every value stays as
 * whatever string the setters or the parcel supplied.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldRateHelper implements Parcelable {

    private String display_name;
    /**
     * The current rates start as empty strings. display_name, short_code, desc, location and time
     * have no initializer, so they are null after the no-argument constructor until a setter runs.
     */
    private String rate = "";
    private String mcx_rate = "";
    private String rtgs_rate = "";
    private String cash_rate = "";



    /**
     * The earlier rates default to "0" rather than empty. These defaults only matter for the
     * no-argument constructor, because the Parcel constructor overwrites every field with what was
     * written, including null.
     */
    private String old_rate = "0";
    private String old_mcx_rate = "0";
    private String old_rtgs_rate = "0";
    private String old_cash_rate = "0";
    private String short_code;
    private String desc;
    private String location;
    private String time;

    public GoldRateHelper() {

    }

    /**
     * Reads fields by position, since Parcel strings carry no names. Adding or reordering a read
     * without the matching write in writeToParcel shifts every later value into the wrong field.
     */
    protected GoldRateHelper(Parcel in) {
        display_name = in.readString();
        rate = in.readString();
        mcx_rate = in.readString();
        rtgs_rate = in.readString();
        cash_rate = in.readString();
        old_rate = in.readString();
        old_mcx_rate = in.readString();
        old_rtgs_rate = in.readString();
        old_cash_rate = in.readString();
        short_code = in.readString();
        desc = in.readString();
        location = in.readString();
        time = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances. newArray only
     * allocates an empty typed array of the given size.
     */
    public static final Creator<GoldRateHelper> CREATOR = new Creator<GoldRateHelper>() {
        @Override
        public GoldRateHelper createFromParcel(Parcel in) {
            return new GoldRateHelper(in);
        }

        @Override
        public GoldRateHelper[] newArray(int size) {
            return new GoldRateHelper[size];
        }
    };

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMcx_rate() {
        return mcx_rate;
    }

    public void setMcx_rate(String mcx_rate) {
        this.mcx_rate = mcx_rate;
    }

    public String getRtgs_rate() {
        return rtgs_rate;
    }

    public void setRtgs_rate(String rtgs_rate) {
        this.rtgs_rate = rtgs_rate;
    }

    public String getCash_rate() {
        return cash_rate;
    }

    public void setCash_rate(String cash_rate) {
        this.cash_rate = cash_rate;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
        dest.writeString(rate);
        dest.writeString(mcx_rate);
        dest.writeString(rtgs_rate);
        dest.writeString(cash_rate);
        dest.writeString(old_rate);
        dest.writeString(old_mcx_rate);
        dest.writeString(old_rtgs_rate);
        dest.writeString(old_cash_rate);
        dest.writeString(short_code);
        dest.writeString(desc);
        dest.writeString(location);
        dest.writeString(time);
    }

    public String getOld_rate() {
        return old_rate;
    }

    public void setOld_rate(String old_rate) {
        this.old_rate = old_rate;
    }

    public String getOld_mcx_rate() {
        return old_mcx_rate;
    }

    public void setOld_mcx_rate(String old_mcx_rate) {
        this.old_mcx_rate = old_mcx_rate;
    }

    public String getOld_rtgs_rate() {
        return old_rtgs_rate;
    }

    public void setOld_rtgs_rate(String old_rtgs_rate) {
        this.old_rtgs_rate = old_rtgs_rate;
    }

    public String getOld_cash_rate() {
        return old_cash_rate;
    }

    public void setOld_cash_rate(String old_cash_rate) {
        this.old_cash_rate = old_cash_rate;
    }
}
