/*
 * Holds one client's contact record as seven private strings filled through setters.
 * client_master_id has a setter but no getter, so it cannot be read back through this class. The
 * other six fields each have a getter and a setter and stay null until set.
 */
package com.evravan.jewelflowpro.models;

/**
 * A client of the salesperson, as listed on the client selection screen.
 */
public class Data {
    private String client_master_id;
    private String user_id;
    private String company_name;
    private String user_name;
    /**
     * Kept as text, so leading zeros or a leading plus sign are preserved.
     */
    private String mobile_no;
    private String city;
    private String email_id;

    public void setClient_master_id(String client_master_id) {
        this.client_master_id = client_master_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }
}
