/*
 * Represents a menu entry for a static page, with an optional list of child entries of the same
 * type, so a whole menu tree can be passed in one Parcel. The five strings are set only by a
 * constructor and read through getters. Only the child list is public, so callers attach children
 * directly.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StaticPages implements Parcelable {
    /**
     * These are private with getters and no setters, so after construction they change only when
     * an instance is rebuilt from a Parcel.
     */
    private String id, item, position, pages_id, show_submenu;
    public ArrayList<StaticPages> staticPagesSubCategory;

    public StaticPages(String id, String item, String position, String pages_id, String show_submenu) {
        this.id = id;
        this.item = item;
        this.position = position;
        this.pages_id = pages_id;
        this.show_submenu = show_submenu;
    }

    private StaticPages(Parcel in) {
        id = in.readString();
        item = in.readString();
        position = in.readString();
        pages_id = in.readString();
        show_submenu = in.readString();
        // This read recurses through CREATOR for each child, so a whole subtree is rebuilt. A
        // child list written as null comes back null rather than empty.
        staticPagesSubCategory = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<StaticPages> CREATOR = new Creator<StaticPages>() {
        @Override
        public StaticPages createFromParcel(Parcel in) {
            return new StaticPages(in);
        }

        @Override
        public StaticPages[] newArray(int size) {
            return new StaticPages[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public String getPosition() {
        return position;
    }

    public String getPages_id() {
        return pages_id;
    }

    public String getShow_submenu() {
        return show_submenu;
    }

    public ArrayList<StaticPages> getStaticPagesSubCategory() {
        return staticPagesSubCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(item);
        parcel.writeString(position);
        parcel.writeString(pages_id);
        parcel.writeString(show_submenu);
        // The child list goes last so that it matches the read order in the Parcel constructor;
        // each child writes its own fields and children in turn.
        parcel.writeTypedList(staticPagesSubCategory);
    }
}
