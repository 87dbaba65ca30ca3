package com.normevo.miromarlbc.theme;

/**
 * One font of the club's font family: its name as the text styles refer to it, the file name to
 * write it under and the file itself, Base64 encoded.
 */
public class Font {
    private String fontName;
    private String fontFileName;
    private String fontEncodedFile;

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontFileName() {
        return fontFileName;
    }

    public void setFontFileName(String fontFileName) {
        this.fontFileName = fontFileName;
    }

    public String getFontEncodedFile() {
        return fontEncodedFile;
    }

    public void setFontEncodedFile(String fontEncodedFile) {
        this.fontEncodedFile = fontEncodedFile;
    }
}
