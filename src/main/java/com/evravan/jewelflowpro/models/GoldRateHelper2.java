/*
 * Holds one quote row as strings: ask, bid, high and low values, a parallel set of earlier values,
 * a short code, description and timestamp. It also has a flag marking the row as a section entry,
 * and is Parcelable. The strings and the flag travel through a Parcel in one fixed order shared by
 * writeToParcel and the Parcel constructor. Values are stored as given; nothing is parsed or
 * compared here.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldRateHelper2 implements Parcelable {

    private String display_name;
    /**
     * These four have no default, so they are null after the no-argument constructor until a
     * setter runs.
     */
    private String ask_rate;
    private String bid_rate;
    private String high_rate;
    private String low_rate;

    /**
     * Earlier values default to "0" and time_stamp to empty. A parcel round trip replaces them
     * with whatever was written, null included.
     */
    private String old_ask_rate = "0";
    private String old_bid_rate = "0";
    private String old_high_rate = "0";
    private String old_low_rate = "0";






    private String short_code;
    private String desc;
    private String time_stamp = "";
    /**
     * Defaults to false. It is exposed as isSection() and setSection(boolean), not under a getter
     * named after the field.
     */
    private boolean isSection = false;

    public GoldRateHelper2() {

    }

    /**
     * Reads twelve strings and then one byte for the flag, the same sequence writeToParcel
     * produces.
     */
    protected GoldRateHelper2(Parcel in) {
        display_name = in.readString();
        ask_rate = in.readString();
        bid_rate = in.readString();
        high_rate = in.readString();
        low_rate = in.readString();
        old_ask_rate = in.readString();
        old_bid_rate = in.readString();
        old_high_rate = in.readString();
        old_low_rate = in.readString();
        short_code = in.readString();
        desc = in.readString();
        time_stamp = in.readString();
        // Any non-zero byte reads as true, so the 1 or 0 written by writeToParcel decodes back to
        // the original flag.
        isSection = in.readByte() != 0;
    }

    /**
     * Android looks up this exact name to recreate GoldRateHelper2 from a parcel and to allocate
     * typed arrays.
     */
    public static final Creator<GoldRateHelper2> CREATOR = new Creator<GoldRateHelper2>() {
        @Override
        public GoldRateHelper2 createFromParcel(Parcel in) {
            return new GoldRateHelper2(in);
        }

        @Override
        public GoldRateHelper2[] newArray(int size) {
            return new GoldRateHelper2[size];
        }
    };

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getAsk_rate() {
        return ask_rate;
    }

    public void setAsk_rate(String ask_rate) {
        this.ask_rate = ask_rate;
    }

    public String getBid_rate() {
        return bid_rate;
    }

    public void setBid_rate(String bid_rate) {
        this.bid_rate = bid_rate;
    }

    public String getHigh_rate() {
        return high_rate;
    }

    public void setHigh_rate(String high_rate) {
        this.high_rate = high_rate;
    }

    public String getLow_rate() {
        return low_rate;
    }

    public void setLow_rate(String low_rate) {
        this.low_rate = low_rate;
    }

    public String getOld_ask_rate() {
        return old_ask_rate;
    }

    public void setOld_ask_rate(String old_ask_rate) {
        this.old_ask_rate = old_ask_rate;
    }

    public String getOld_bid_rate() {
        return old_bid_rate;
    }

    public void setOld_bid_rate(String old_bid_rate) {
        this.old_bid_rate = old_bid_rate;
    }

    public String getOld_high_rate() {
        return old_high_rate;
    }

    public void setOld_high_rate(String old_high_rate) {
        this.old_high_rate = old_high_rate;
    }

    public String getOld_low_rate() {
        return old_low_rate;
    }

    public void setOld_low_rate(String old_low_rate) {
        this.old_low_rate = old_low_rate;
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

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
        dest.writeString(ask_rate);
        dest.writeString(bid_rate);
        dest.writeString(high_rate);
        dest.writeString(low_rate);
        dest.writeString(old_ask_rate);
        dest.writeString(old_bid_rate);
        dest.writeString(old_high_rate);
        dest.writeString(old_low_rate);
        dest.writeString(short_code);
        dest.writeString(desc);
        dest.writeString(time_stamp);
        // The boolean goes last as a byte, 1 for true and 0 for false. It must stay after the
        // twelve strings to match the read in the Parcel constructor.
        dest.writeByte((byte) (isSection ? 1 : 0));
    }


}
