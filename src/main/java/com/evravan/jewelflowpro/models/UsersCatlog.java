/*
 * Describes one catalogue recipient as four private strings. user_count is kept as text and has a
 * setter but no getter, so it is never read back through this class. The other fields have both
 * accessors and are null until set.
 */
package com.evravan.jewelflowpro.models;

/**
 * A user or client a catalogue can be sent to.
 */
public class UsersCatlog {
    private String id;
    private String company_name;
    private String full_name;
    private String user_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }
}
