package com.normevo.miromarlbc.dao.conciergerequests;

/**
 * An image of a service request: sent as base64 text, listed back with the address the server
 * keeps it at.
 */
public class Image {
    private int imageId;
    private String image;
    private String imageUrl;

    public Image(int imageId, String image) {
        this.imageId = imageId;
        this.image = image;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
