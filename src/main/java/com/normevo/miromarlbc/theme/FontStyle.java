package com.normevo.miromarlbc.theme;

public class FontStyle {

    /**
     * Holds -5 until setFontStyleId assigns another value. Nothing here checks the value.
     */
    private int fontStyleId = -5;
    /**
     * Every style starts in Montserrat-Regular. The second argument runs from 12 to 24 across the
     * styles, and the first argument runs 1 to 6 in field order.
     */
    private TextSizeStyle h1 = new TextSizeStyle(1, 24, "Montserrat-Regular");
    private TextSizeStyle h2 = new TextSizeStyle(2, 16, "Montserrat-Regular");
    private TextSizeStyle b1 = new TextSizeStyle(3, 14, "Montserrat-Regular");
    private TextSizeStyle b2 = new TextSizeStyle(4, 12, "Montserrat-Regular");
    private TextSizeStyle button = new TextSizeStyle(5, 14, "Montserrat-Regular");
    private TextSizeStyle topBar = new TextSizeStyle(6, 20, "Montserrat-Regular");
    /**
     * Same first argument as topBar and same second argument as b1 and button, so only the field
     * name tells these styles apart.
     */
    private TextSizeStyle sideMenu = new TextSizeStyle(6, 14, "Montserrat-Regular");

    /**
     * @return The fontStyleId
     */
    public int getFontStyleId() {
        // Getters return the stored instance itself, so changing it changes this style.
        return fontStyleId;
    }

    /**
     * @param fontStyleId The fontStyleId
     */
    public void setFontStyleId(int fontStyleId) {
        this.fontStyleId = fontStyleId;
    }

    /**
     * @return The h1
     */
    public TextSizeStyle getH1() {
        return h1;
    }

    /**
     * @param h1 The h1
     */
    public void setH1(TextSizeStyle h1) {
        this.h1 = h1;
    }

    /**
     * @return The h2
     */
    public TextSizeStyle getH2() {
        return h2;
    }

    /**
     * @param h2 The h2
     */
    public void setH2(TextSizeStyle h2) {
        this.h2 = h2;
    }

    /**
     * @return The b1
     */
    public TextSizeStyle getB1() {
        return b1;
    }

    /**
     * @param b1 The b1
     */
    public void setB1(TextSizeStyle b1) {
        this.b1 = b1;
    }

    /**
     * @return The b2
     */
    public TextSizeStyle getB2() {
        return b2;
    }

    /**
     * @param b2 The b2
     */
    public void setB2(TextSizeStyle b2) {
        this.b2 = b2;
    }

    /**
     * @return The button
     */
    public TextSizeStyle getButton() {
        return button;
    }

    /**
     * @param button The button
     */
    public void setButton(TextSizeStyle button) {
        this.button = button;
    }

    /**
     * @return The topBar
     */
    public TextSizeStyle getTopBar() {
        return topBar;
    }

    /**
     * @param topBar The topBar
     */
    public void setTopBar(TextSizeStyle topBar) {
        this.topBar = topBar;
    }

    /**
     * @return The sideMenu
     */
    public TextSizeStyle getSideMenu() {
        return sideMenu;
    }

    /**
     * @param sideMenu The sideMenu
     */
    public void setSideMenu(TextSizeStyle sideMenu) {
        this.sideMenu = sideMenu;
    }


}
