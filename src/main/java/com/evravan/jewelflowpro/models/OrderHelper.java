/*
 * Plain data holder for one order row with public fields and no parcel support. voucher_type
 * defaults to "design_master" and distributor and retailer to empty strings. labels, values and
 * finalizeDataList stay null until assigned.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

public class OrderHelper {

    public String order_name;
    public String id;
    public String order_date;
    public String client_id;
    public String status_id;
    public String product_count;
    public String cri_number;
    public String voucher_type = "design_master";
    public String distributor = "";
    public String retailer = "";
    public String voucher_no;
    public String external_order_no;
    public ArrayList<String> labels;
    public ArrayList<String> values;
    public ArrayList<FinalizeData> finalizeDataList;
    public String status_name;
    public String client_name;
    public String can_cancel_order;
    public String session_name;



    /**
     * One key/value entry of finalizeDataList. Its retailer, distributor and visible_allorder_list
     * start as empty strings, while key and value start null.
     */
    public static class FinalizeData {
        public String key;
        public String value;
        public String retailer = "";
        public String distributor = "";
        public String visible_allorder_list = "";

    }
}
