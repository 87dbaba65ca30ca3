package com.normevo.miromarlbc.theme;

/**
 * Size in sp and font name of one text style (h1, h2, b1, b2, button, top bar, side menu).
 */
public class TextSizeStyle {
    private int textSizeStyleId;
    private int size;
    private String fontName;

    public int getTextSizeStyleId() {
        return textSizeStyleId;
    }

    public void setTextSizeStyleId(int textSizeStyleId) {
        this.textSizeStyleId = textSizeStyleId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public TextSizeStyle() {
    }

    public TextSizeStyle(int textSizeStyleId, int size, String fontName) {
        this.textSizeStyleId = textSizeStyleId;
        this.size = size;
        this.fontName = fontName;
    }
}
