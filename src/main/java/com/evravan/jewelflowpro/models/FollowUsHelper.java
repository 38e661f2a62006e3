/*
 * Immutable holder of a name, a link and an int image value, all set once in the constructor and
 * only read afterwards.
 */
package com.evravan.jewelflowpro.models;

public class FollowUsHelper {
    private String name, link;
    private int Image;

    public FollowUsHelper(String name, String link, int image) {
        this.name = name;
        this.link = link;
        Image = image;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getImage() {
        return Image;
    }
}
