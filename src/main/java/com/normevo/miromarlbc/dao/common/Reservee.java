/*
 * A mutable bean for one reservation participant, where referenceType decides what referenceId
 * points at. It carries the picture two ways, as a URL string and as an ImageInfoNS, each set on
 * its own; nothing here keeps them in step.
 */
package com.normevo.miromarlbc.dao.common;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * Someone taking part in a reservation: a member (reference type 1), a guest (2) or a placeholder
 * (3), with the contact details shown on the sheet. referenceId is the member id for members.
 */
public class Reservee {
    /**
     * Its meaning depends on referenceType; only for type 1 is it documented as a member id.
     */
    private int referenceId;
    /**
     * Expected values are 1 member, 2 guest and 3 placeholder; other values are not rejected here.
     */
    private int referenceType;
    private String displayName;
    private String email;
    private String phone;
    /**
     * Independent of pictureImage; either, both or neither may be set.
     */
    private String pictureImageURL;
    private ImageInfoNS pictureImage;

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPictureImageURL() {
        return pictureImageURL;
    }

    public void setPictureImageURL(String pictureImageURL) {
        this.pictureImageURL = pictureImageURL;
    }

    public ImageInfoNS getPictureImage() {
        return pictureImage;
    }

    public void setPictureImage(ImageInfoNS pictureImage) {
        this.pictureImage = pictureImage;
    }
}
