/*
 * Holds one banner slide. The no-argument constructor leaves the strings null and the numbers
 * zero. The five-argument constructor derives img, img_for and the pause in milliseconds from the
 * raw values.
 */
package com.evravan.jewelflowpro.models;

/**
 * A home screen banner slide. img is the image file name (empty for a video slide), url the link
 * the slide opens or, for a video slide, the video itself; pause_duration is how long the slide
 * stays, in milliseconds.
 */
public class Branding {
    public String img, position, img_for, url, type;
    public int pause_duration;
    public int bg_color;

    public Branding() {
    }

    /**
     * The server sends the pause in seconds, e.g. "5" keeps the slide for 5000 ms. A "video" slide
     * has no image: the pager plays its url from the video folder, so it stands in img as
     * img_for "android_video" tells.
     */
    public Branding(String img, String url, String pauseDuration, String type, int bgColor) {
        // type must not be null, since equals is called on it; any type other than exactly "video"
        // is treated as an image slide.
        this.img = type.equals("video") ? url : img;
        this.img_for = type.equals("video") ? "android_video" : "android";
        this.url = url;
        // Integer.parseInt throws NumberFormatException on a null, empty or non-integer value such
        // as "2.5". A value above 2147483 seconds overflows int once multiplied by 1000.
        this.pause_duration = Integer.parseInt(pauseDuration) * 1000;
        this.type = type;
        this.bg_color = bgColor;
    }
}
