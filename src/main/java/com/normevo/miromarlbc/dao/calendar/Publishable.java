package com.normevo.miromarlbc.dao.calendar;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * An item the club publishes on its calendar (an event and the like): its type, title, day, time,
 * place and picture.
 */
public class Publishable {
    private String publishableTypeName;
    private String title;
    /** MM/dd/yyyy */
    private String date;
    private String time;
    private String location;
    private ImageInfoNS picture;

    public String getPublishableTypeName() {
        return publishableTypeName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageInfoNS getPicture() {
        return picture;
    }

    public void setPicture(ImageInfoNS picture) {
        this.picture = picture;
    }
}
