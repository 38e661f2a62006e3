/*
 * Models a selectable tree node with an id, a value and child nodes. It is Parcelable, so the
 * whole tree can be sent in a Bundle. Children are written with writeTypedList and read back
 * through this class's own CREATOR, so each level is rebuilt recursively.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DesiredProductHelper implements Parcelable {
    public static final Creator<DesiredProductHelper> CREATOR = new Creator<DesiredProductHelper>() {
        @Override
        public DesiredProductHelper createFromParcel(Parcel in) {
            return new DesiredProductHelper(in);
        }

        @Override
        public DesiredProductHelper[] newArray(int size) {
            return new DesiredProductHelper[size];
        }
    };
    public boolean isSelected = false;
    public String id, value;
    public ArrayList<DesiredProductHelper> subCat;

    public DesiredProductHelper() {

    }

    /**
     * Reads id, value, children and then the selection flag, matching writeToParcel. isSelected
     * travels as one byte: 1 for true, 0 for false.
     */
    protected DesiredProductHelper(Parcel in) {
        id = in.readString();
        value = in.readString();
        subCat = in.createTypedArrayList(CREATOR);
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(value);
        dest.writeTypedList(subCat);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
