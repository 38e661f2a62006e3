/*
 * The constructor sets all six strings once and the class offers only getters, so a saved design's
 * values cannot be changed through this class after creation.
 */
package com.evravan.jewelflowpro.models;

/**
 * A saved necklace builder design with its totals.
 */
public class NbHistoryHelper {
    private String filename;
    private String code;
    private String total_grosswt;
    private String total_netwt;
    private String total_dia_cts;
    private String total_stone_cts;

    /**
     * Arguments are stored as given, null included. The totals stay strings, so formatting or
     * summing them needs parsing by the caller.
     */
    public NbHistoryHelper(String filename, String code, String total_grosswt, String total_netwt, String total_dia_cts, String total_stone_cts) {
        this.filename = filename;
        this.code = code;
        this.total_grosswt = total_grosswt;
        this.total_netwt = total_netwt;
        this.total_dia_cts = total_dia_cts;
        this.total_stone_cts = total_stone_cts;
    }

    public String getFilename() {
        return filename;
    }

    public String getCode() {
        return code;
    }

    public String getTotal_grosswt() {
        return total_grosswt;
    }

    public String getTotal_netwt() {
        return total_netwt;
    }

    public String getTotal_dia_cts() {
        return total_dia_cts;
    }

    public String getTotal_stone_cts() {
        return total_stone_cts;
    }
}
