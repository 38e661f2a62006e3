/*
 * Holds seven social link strings behind setters only. With no getters, the values leave this
 * object only through reflection, such as a JSON serialiser reading the private fields. Any link
 * not set stays null.
 */
package com.evravan.jewelflowpro.models;

/**
 * The company's social links sent with the home screen.
 */
public class FollowUsOn {
    private String facebook, youtube, instagram, twitter, pinterest, linked_in, website;

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setPinterest(String pinterest) {
        this.pinterest = pinterest;
    }

    public void setLinked_in(String linked_in) {
        this.linked_in = linked_in;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
