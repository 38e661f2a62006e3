/*
 * Immutable pair of strings that can travel in a Bundle either as a Parcel or through Java
 * serialization.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One choice of a SearchableSpinner: the id handed back on selection and the value shown and
 * searched. The dialog stores its item list in its arguments as a Serializable and reads it back
 * as a Parcelable list, so the item is both.
 */
public class SearchableSpinnerItem implements Parcelable, Serializable {
    private final String id;
    private final String value;

    public SearchableSpinnerItem(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first, then the value; createFromParcel reads them back in the same
        // order, so the two methods must change together.
        dest.writeString(id);
        dest.writeString(value);
    }

    public static final Creator<SearchableSpinnerItem> CREATOR = new Creator<SearchableSpinnerItem>() {
        @Override
        public SearchableSpinnerItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString becomes the id.
            return new SearchableSpinnerItem(in.readString(), in.readString());
        }

        @Override
        public SearchableSpinnerItem[] newArray(int size) {
            return new SearchableSpinnerItem[size];
        }
    };
}
