package com.normevo.miromarlbc.dao.buddy;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * A buddy as the buddy-group screens show one: id, name, picture and whether it is picked.
 */
public class Buddy {
    private int id;
    private String name;
    private ImageInfoNS image;
    private boolean selected;

    public Buddy(int id, String name, ImageInfoNS image, boolean selected) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageInfoNS getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
