/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk): the profile of the chat user.
 */
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    String firstName;
    String email;
    String phoneCountryCode;
    String phone;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
