package com.normevo.miromarlbc.model.image;

/**
 * A picture as the club server describes it: imageInfo is the URL to load, and
 * memberProfileImageInfo the URL of the profile-sized picture where the server has one.
 */
public class ImageInfoNS {
    private String imageInfo;
    private String memberProfileImageInfo;

    public String getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(String imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getMemberProfileImageInfo() {
        return memberProfileImageInfo;
    }

    public void setMemberProfileImageInfo(String memberProfileImageInfo) {
        this.memberProfileImageInfo = memberProfileImageInfo;
    }
}
