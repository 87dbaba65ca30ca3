package com.normevo.miromarlbc.theme;

/**
 * This class is responsible for holding the theme related color entities
 */
public class Pallet {

    /**
     * Holds -1 until setPalletId assigns another value. Nothing here checks the value.
     */
    private int palletId = -1;
    private String paletteName = "Default Pallet";
    private ThemeColor primaryColor = new ThemeColor(1, "054175", 0, 0, 0);
    private ThemeColor secondaryColor = new ThemeColor(2, "156191", 0, 0, 0);
    private ThemeColor accentColor = new ThemeColor(3, "39C862", 0, 0, 0);
    private ThemeColor backgroundColor = new ThemeColor(4, "8BB1C8", 0, 0, 0);
    private ThemeColor dividerColor = new ThemeColor(5, "BDBDBD", 0, 0, 0);
    /**
     * The only default given as a string with a leading "#" and eight digits. Every other default
     * is six digits with no "#".
     */
    private ThemeColor transparentColor = new ThemeColor(6, "#00000000", 0, 0, 0);
    /**
     * Shares the first argument 6 with transparentColor and the same value string as accentColor.
     */
    private ThemeColor sideMenuColor = new ThemeColor(6, "39C862", 0, 0, 0);

    /**
     * @return The palletId
     */
    public int getPalletId() {
        // Setters accept any value, including null colors and a null name, without any check.
        return palletId;
    }

    /**
     * @param palletId The palletId
     */
    public void setPalletId(int palletId) {
        this.palletId = palletId;
    }

    /**
     * @return The paletteName
     */
    public String getPaletteName() {
        return paletteName;
    }

    /**
     * @param paletteName The PaletteName
     */
    public void setPaletteName(String paletteName) {
        this.paletteName = paletteName;
    }

    /**
     * @return The primaryColor
     */
    public ThemeColor getPrimaryColor() {
        return primaryColor;
    }

    /**
     * @param primaryColor The PrimaryColor
     */
    public void setPrimaryColor(ThemeColor primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * @return The secondaryColor
     */
    public ThemeColor getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * @param secondaryColor The secondaryColor
     */
    public void setSecondaryColor(ThemeColor secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * @return The accentColor
     */
    public ThemeColor getAccentColor() {
        return accentColor;
    }

    /**
     * @param accentColor The AccentColor
     */
    public void setAccentColor(ThemeColor accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * @return The backgroundColor
     */
    public ThemeColor getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @param backgroundColor The BackgroundColor
     */
    public void setBackgroundColor(ThemeColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * @return The dividerColor
     */
    public ThemeColor getDividerColor() {
        return dividerColor;
    }

    /**
     * @param dividerColor The DividerColor
     */
    public void setDividerColor(ThemeColor dividerColor) {
        this.dividerColor = dividerColor;
    }

    /**
     * @return The transparentColor
     */
    public ThemeColor getTransparentColor() {
        return transparentColor;
    }

    /**
     * @param transparentColor The TransparentColor
     */
    public void setTransparentColor(ThemeColor transparentColor) {
        this.transparentColor = transparentColor;
    }

    /**
     * @return The sideMenuColor
     */
    public ThemeColor getSideMenuColor() {
        return sideMenuColor;
    }

    /**
     * @param sideMenuColor The SideMenuColor
     */
    public void setSideMenuColor(ThemeColor sideMenuColor) {
        this.sideMenuColor = sideMenuColor;
    }
}
