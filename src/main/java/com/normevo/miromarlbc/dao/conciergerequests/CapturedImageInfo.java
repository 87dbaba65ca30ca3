package com.normevo.miromarlbc.dao.conciergerequests;

/**
 * An image attached on the new request screen: its row position, file and base64 text.
 */
public class CapturedImageInfo {
    private int index;
    private String imagePath;
    private String base64Image;

    public CapturedImageInfo(int index, String imagePath, String base64Image) {
        this.index = index;
        this.imagePath = imagePath;
        this.base64Image = base64Image;
    }

    public int getIndex() {
        return index;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getBase64Image() {
        return base64Image;
    }
}
