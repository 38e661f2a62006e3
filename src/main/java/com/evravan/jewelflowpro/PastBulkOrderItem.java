/*
 * Holds one earlier bulk order's voucher number, date, piece count, total weight and remarks, all
 * kept as text and exposed only through getters, since the class itself never assigns them.
 */
package com.evravan.jewelflowpro;

/**
 * A bulk order placed earlier, as listed on the past bulk orders screen.
 */
public class PastBulkOrderItem {
    private String voucher_no;
    private String voucher_date;
    private String total_pieces;
    private String total_wt;
    private String remarks;

    public String getVoucher_no() {
        return voucher_no;
    }

    public String getVoucher_date() {
        return voucher_date;
    }

    public String getTotal_pieces() {
        return total_pieces;
    }

    public String getTotal_wt() {
        return total_wt;
    }

    public String getRemarks() {
        return remarks;
    }
}
