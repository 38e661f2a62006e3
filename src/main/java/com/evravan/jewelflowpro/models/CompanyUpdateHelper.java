/*
 * Holds one news item and lets Android pass it between components inside a Parcel. writeToParcel
 * writes the seven strings in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The no-argument constructor and the setters instead build an
 * item field by field. id has a setter but no getter.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news item of the company updates list; media_type tells whether image_name or video_name is
 * shown. Parcelable, as the list hands it to the screen that plays it.
 */
public class CompanyUpdateHelper implements Parcelable {
    private String id;
    private String media_type;
    private String image_name;
    private String video_name;
    private String title;
    private String news_date;
    private String description;

    public CompanyUpdateHelper() {
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected CompanyUpdateHelper(Parcel in) {
        id = in.readString();
        media_type = in.readString();
        image_name = in.readString();
        video_name = in.readString();
        title = in.readString();
        news_date = in.readString();
        description = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when rebuilding the object from a Parcel, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<CompanyUpdateHelper> CREATOR = new Creator<CompanyUpdateHelper>() {
        @Override
        public CompanyUpdateHelper createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order is kept in one place.
            return new CompanyUpdateHelper(in);
        }

        @Override
        public CompanyUpdateHelper[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator needs for
            // typed arrays.
            return new CompanyUpdateHelper[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // 0 declares that no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the constructor at the same position. A
        // mismatch shifts every later field: inserting a write before title makes title receive
        // the new value. writeString accepts null, so unset fields come back as null.
        dest.writeString(id);
        dest.writeString(media_type);
        dest.writeString(image_name);
        dest.writeString(video_name);
        dest.writeString(title);
        dest.writeString(news_date);
        dest.writeString(description);
    }
}
