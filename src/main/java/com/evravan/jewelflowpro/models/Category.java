/*
 * Models a category node that can hold nested subcategories. It serves as a parent row for the
 * bignerdranch expandable RecyclerView library and is Parcelable, so a whole tree can be passed in
 * a Bundle. getChildItemList exposes the subcategories as the row's children. The parcel writes
 * the subcategories recursively with writeTypedList and reads them back through the same CREATOR.
 */
package com.evravan.jewelflowpro.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;

public class Category implements Parcelable, ParentListItem {
    /**
     * The defaults (which_master "design_master", mode "category", show_subcat "yes") hold only
     * for instances built with the no-arg constructor. The Parcel constructor overwrites them with
     * whatever was written, including null.
     */
    public String id, cat_name, short_code, position, cat_image, count, default_sort, image_type, which_master = "design_master";
    public String category_desc = "";
    public String show_info_icon_gwt, show_atc_matrix, cat_story_img = "";
    public String mode = "category", collection_id, category_id;
    public String show_subcat = "yes", cat_parent_id, SubCatPresent = "no";
    public ArrayList<Category> subcategories;

    /**
     * SubCatPresent, showonHomescreen and both branding colors are not parcelled. After a round
     * trip they revert to their initializers: "no", null, Color.BLACK and Color.WHITE.
     */
    public String showonHomescreen;
    public String available_range;
    public int branding_text_fg_color = Color.BLACK, branding_text_bg_color = Color.WHITE;

    public Category() {

    }

    /**
     * Reads in writeToParcel's order. subcategories comes last and rebuilds each child Category by
     * recursion, so a null list stays null.
     */
    public Category(Parcel in) {
        id = in.readString();
        cat_name = in.readString();
        short_code = in.readString();
        position = in.readString();
        cat_image = in.readString();
        category_desc = in.readString();
        count = in.readString();
        default_sort = in.readString();
        image_type = in.readString();
        which_master = in.readString();
        show_info_icon_gwt = in.readString();
        show_atc_matrix = in.readString();
        cat_story_img = in.readString();
        mode = in.readString();
        collection_id = in.readString();
        category_id = in.readString();
        show_subcat = in.readString();
        cat_parent_id = in.readString();
        available_range = in.readString();
        subcategories = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getCat_name() {
        return cat_name;
    }

    public String getPosition() {
        return position;
    }

    @Override
    public ArrayList<Category> getChildItemList() {
        return subcategories;
    }

    public void setChildItemList(ArrayList<Category> subcategories) {
        this.subcategories = subcategories;
    }

    /**
     * Returning false makes every category start collapsed in the expandable list.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cat_name);
        dest.writeString(short_code);
        dest.writeString(position);
        dest.writeString(cat_image);
        dest.writeString(category_desc);
        dest.writeString(count);
        dest.writeString(default_sort);
        dest.writeString(image_type);
        dest.writeString(which_master);
        dest.writeString(show_info_icon_gwt);
        dest.writeString(show_atc_matrix);
        dest.writeString(cat_story_img);
        dest.writeString(mode);
        dest.writeString(collection_id);
        dest.writeString(category_id);
        dest.writeString(show_subcat);
        dest.writeString(cat_parent_id);
        dest.writeString(available_range);
        dest.writeTypedList(subcategories);
    }
}
