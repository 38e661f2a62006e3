/*
 * Read-only holder for one video call booking: every field is a String with only a getter and
 * there is no setter or constructor, so each getter returns null unless the fields are written
 * some other way.
 */
package com.evravan.jewelflowpro.models;

/**
 * A scheduled video call, as listed to the user or presenter.
 */
public class VideoCallHelper {
    private String id;
    private String status;
    private String user_name;
    private String user_company_name;
    private String user_mobile_no;
    /**
     * Date, time slot and duration are kept as raw Strings; any parsing or formatting is up to the
     * caller.
     */
    private String date;
    private String time_slot;
    private String duration;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_company_name() {
        return user_company_name;
    }

    public String getUser_mobile_no() {
        return user_mobile_no;
    }

    public String getDate() {
        return date;
    }

    public String getTime_slot() {
        return time_slot;
    }

    public String getDuration() {
        return duration;
    }
}
