/*
 * Holds the figures of one estimate slip: item identity, weights, subtotal, tax and grand total,
 * plus lists of metal, value-addition and material lines. Most values have a change_ counterpart
 * so an original and a changed amount can be kept side by side. Every field is public, and the
 * nested line classes have no behaviour.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class SlipData {

    public String stock_no, category, desc, gross_wt, net_wt, subtotal, tax_percent, tax, grand_total, ack;
    public String change_subtotal, change_tax, change_grand_total;
    /**
     * Starts null, unlike the lists below, so code must check for it before use.
     */
    public MakingDetail making = null;
    public ArrayList<VA> vaList = new ArrayList<>();
    public ArrayList<MetalDetails> metalList = new ArrayList<>();
    public ArrayList<MaterialDetails> materialList = new ArrayList<>();
    /**
     * All lists start empty, so they can be appended to or iterated at once without a null check.
     */
    public ArrayList<MaterialGroup> materialGroupList = new ArrayList<>();
    public ArrayList<String> materialNameList = new ArrayList<>();

    public static class VA {
        public String rate, weight, metal_rate, amount, change_rate, change_amount;
        public String display_string;
    }

    public static class MetalDetails {
        public String label, weight, rate, va_rate, va_amount, total_amount, value, change_rate, change_amount, change_va_rate, change_va_amount;
    }

    public static class MaterialDetails {
        public String material_name, piece, cts, rate, amount, type, change_rate, change_amount;
        public String display_string;
    }

    public static class MaterialGroup {
        public String name, groupTotal;
        /**
         * Each group starts with an empty detail list, ready to have MaterialDetails added;
         * groupTotal is a separate String and is not computed from the list.
         */
        public ArrayList<MaterialDetails> mdl = new ArrayList<>();
    }

    public static class MakingDetail {
        public String rate, weight, amount, change_rate, change_amount;
        public String display_string;
    }

}
