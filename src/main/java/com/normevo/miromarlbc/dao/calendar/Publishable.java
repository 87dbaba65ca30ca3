package com.normevo.miromarlbc.dao.calendar;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * An item the club publishes on its calendar (an event and the like): its title and picture.
 */
public class Publishable {
    private String title;
    private ImageInfoNS picture;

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
