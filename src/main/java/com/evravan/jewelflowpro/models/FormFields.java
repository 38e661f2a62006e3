/*
 * Describes one form field: names, a required flag, a control type, an option list, validation
 * options, a current value, dependant shortcodes, and a condition shortcode and option. It is
 * Parcelable, so a list of fields can move between components. The Parcel constructor and
 * writeToParcel share one order: eleven strings, two string lists and one byte.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FormFields implements Parcelable {

    /**
     * condition_shortcode and condition_option default to empty strings. A parcelled instance
     * takes the written values instead, which may be null.
     */
    public String fieldName, shortName, require, contorType, validationOptions, value, condition_shortcode = "", condition_option = "";
    public String has_child_param = "0", default_select = "", default_unit = "";
    public ArrayList<String> controlValue, dependant_shortcodes;

    /**
     * isActive defaults to true and crosses the parcel as a byte, 1 meaning true.
     */
    public boolean isActive = true;

    public FormFields() {

    }

    /**
     * The two lists are read right after contorType and before validationOptions, matching the
     * write order rather than the declaration order. createStringArrayList returns null when a
     * null list was written.
     */
    public FormFields(Parcel in) {
        fieldName = in.readString();
        shortName = in.readString();
        require = in.readString();
        contorType = in.readString();
        controlValue = in.createStringArrayList();
        dependant_shortcodes = in.createStringArrayList();
        validationOptions = in.readString();
        value = in.readString();
        has_child_param = in.readString();
        condition_shortcode = in.readString();
        condition_option = in.readString();
        default_select = in.readString();
        default_unit = in.readString();
        isActive = in.readByte() != 0;
    }

    public static final Creator<FormFields> CREATOR = new Creator<FormFields>() {
        @Override
        public FormFields createFromParcel(Parcel in) {
            return new FormFields(in);
        }

        @Override
        public FormFields[] newArray(int size) {
            return new FormFields[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldName);
        dest.writeString(shortName);
        dest.writeString(require);
        dest.writeString(contorType);
        dest.writeStringList(controlValue);
        dest.writeStringList(dependant_shortcodes);
        dest.writeString(validationOptions);
        dest.writeString(value);
        dest.writeString(has_child_param);
        dest.writeString(condition_shortcode);
        dest.writeString(condition_option);
        dest.writeString(default_select);
        dest.writeString(default_unit);
        dest.writeByte((byte) (isActive ? 1 : 0));
    }
}
