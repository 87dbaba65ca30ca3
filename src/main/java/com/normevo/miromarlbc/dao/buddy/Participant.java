/*
 * A mutable bean for one member of a buddy group, filled through setters: id, name, picture and
 * the admin and buddy flags. Until a setter runs, each field keeps its Java default (0, null or
 * false).
 */
package com.normevo.miromarlbc.dao.buddy;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * A member of a buddy group.
 */
public class Participant {
    private int id;
    private String name;
    /**
     * Stays null when no picture has been set, so readers of getImage should allow for that.
     */
    private ImageInfoNS image;
    private boolean admin;
    private boolean buddy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageInfoNS getImage() {
        return image;
    }

    public void setImage(ImageInfoNS image) {
        this.image = image;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isBuddy() {
        return buddy;
    }

    public void setBuddy(boolean buddy) {
        this.buddy = buddy;
    }
}
