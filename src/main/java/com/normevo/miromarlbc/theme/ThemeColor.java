package com.normevo.miromarlbc.theme;

/**
 * One colour of the club theme. colorCode is a hex code with or without the leading "#"
 * ("054175", "#00000000"); getColorCode() always hands it back with the "#" that
 * Color.parseColor needs.
 */
public class ThemeColor {
    private int colorId;
    private String colorCode;
    private int red;
    private int green;
    private int blue;

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public ThemeColor() {
    }

    public ThemeColor(String colorCode) {
        this.colorCode = colorCode;
    }

    public ThemeColor(int colorId, String colorCode, int red, int green, int blue) {
        this.colorId = colorId;
        this.colorCode = colorCode;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * The colour code with a leading "#", or null when none is set.
     */
    public String getColorCode() {
        if (colorCode == null || colorCode.startsWith("#")) {
            return colorCode;
        }
        return "#" + colorCode;
    }
}
