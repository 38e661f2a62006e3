/*
 * Builds a two-level grouped list. An outer group holds its totals as strings and owns its
 * CartProduct rows, and each row owns its own Params list. Every total stays text, so any
 * arithmetic on it needs parsing first.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * A group heading of the grouped cart/shortlist (Style1CartShortlistFragment) with its totals and
 * products. headerCode ties the heading and its products together.
 */
public class CartGroupHelper {
    public String labour_type, labour_type_name, total_gross_wt, total_net_wt, total_quantity, cart_count, wastage;
    public long headerCode;
    /**
     * Starts empty, so rows can be added to a new group with add and no null check.
     */
    public ArrayList<CartProduct> productList = new ArrayList<>();

    /**
     * A product row of a group. checkboxes are the product's sub-products, productList the default
     * selections sent on to the detail screen, paramsList the editable parameters shown on the row.
     */
    public static class CartProduct {
        public String id, which_master, design_master_id, parent_id, cat_name, search_item_code, mfg_code, product_name,
                design_files, image_path, user_expired, user_expired_popup_txt, quantity, product_current_quantity,
                gross_wt, nwt_wt, total_fine_wt, remarks, total_less_amount, dia_wt, min_order_quantity,
                max_order_quantity, status, background_color, foreground_color;
        public long headerCode;
        /**
         * checkboxes and productList are not initialised, so they stay null until assigned, unlike
         * the four lists below, which start empty.
         */
        public ArrayList<Cart.Product> checkboxes;
        public ArrayList<Cart.Product> productList;
        public ArrayList<String> materialTypes = new ArrayList<>();
        public ArrayList<Cart.Material> allMaterials = new ArrayList<>();
        /**
         * paramsKeys and paramsList are separate lists; nothing here keeps them the same length,
         * so code that reads them by matching index must fill both together.
         */
        public ArrayList<String> paramsKeys = new ArrayList<>();
        public ArrayList<Params> paramsList = new ArrayList<>();
    }

    /**
     * One parameter of a cart product (size, karat, ...): its selected value and the values it
     * may take (catalogue). show_custom_input "1" allows a value outside the catalogue.
     */
    public static class Params {
        public String label, short_code, selected_value, display_width;
        /**
         * show_custom_input defaults to "0" (off) and the placeholder to empty text; label,
         * short_code, selected_value and display_width have no default and stay null.
         */
        public String show_custom_input = "0", custom_input_placeholder = "";
        public ArrayList<String> catalogue = new ArrayList<>();
    }
}
