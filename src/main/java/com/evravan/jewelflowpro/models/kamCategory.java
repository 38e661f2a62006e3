/*
 * Holds one custom-order category as Strings and makes it Parcelable, so it can be passed between
 * Android components in a Bundle or Intent. writeToParcel writes the six fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category a custom (KAM) order can be placed in, with its delivery rules.
 */
public class kamCategory implements Parcelable {
    private String id;
    private String name;
    private String short_code;
    private String additional_days;
    private String minimum_days;
    private String unit_of_measurement;

    /**
     * No-arg constructor leaves every field null so the setters can fill it.
     */
    public kamCategory() {
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected kamCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        short_code = in.readString();
        additional_days = in.readString();
        minimum_days = in.readString();
        unit_of_measurement = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects from a Parcel; without
     * it unparceling fails.
     */
    public static final Creator<kamCategory> CREATOR = new Creator<kamCategory>() {
        @Override
        public kamCategory createFromParcel(Parcel in) {
            return new kamCategory(in);
        }

        @Override
        public kamCategory[] newArray(int size) {
            return new kamCategory[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * short_code, additional_days, minimum_days and unit_of_measurement have setters only, yet
     * they still travel through the Parcel.
     */
    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public void setAdditional_days(String additional_days) {
        this.additional_days = additional_days;
    }

    public void setMinimum_days(String minimum_days) {
        this.minimum_days = minimum_days;
    }

    public void setUnit_of_measurement(String unit_of_measurement) {
        this.unit_of_measurement = unit_of_measurement;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding it here and in the Parcel constructor at the same position;
        // writeString accepts null and readString gives it back as null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(short_code);
        dest.writeString(additional_days);
        dest.writeString(minimum_days);
        dest.writeString(unit_of_measurement);
    }
}
