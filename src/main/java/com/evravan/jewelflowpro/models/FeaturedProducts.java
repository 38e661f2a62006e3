/*
 * Every setting is kept as a string, flags included. productList is not initialised, so it is null
 * until assigned and needs a check before iterating.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * A featured list of the home screen (or the recommended products of a product) with the
 * settings that say how it is shown and what its "view all" opens.
 */
public class FeaturedProducts {
    public String id, name, position, imageType, product_count, align, show_title, show_title_homescreen,
            branding_img, show_view_all, view_all_based, view_all_cat_id, design_inventory, featured_display_type,
            show_atc_matrix, show_collection, bg_transparency;
    public ArrayList<Products> productList;
}
