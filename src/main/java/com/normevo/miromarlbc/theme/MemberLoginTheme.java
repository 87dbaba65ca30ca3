package com.normevo.miromarlbc.theme;

/**
 * This class is responsible for storing the Member Login page theme specific colors.
 */
public class MemberLoginTheme {

    /**
     * Every default uses 1 as its first argument. The two font colors share one default value.
     */
    private ThemeColor primaryFontColor = new ThemeColor(1, "000000", 0, 0, 0);
    private ThemeColor accentFontColor = new ThemeColor(1, "000000", 0, 0, 0);
    /**
     * Declared before dividerColor and backgroundColor, although its getter and setter come after
     * theirs.
     */
    private ThemeColor accentColor = new ThemeColor(1, "3CC85E", 0, 0, 0);
    private ThemeColor dividerColor = new ThemeColor(1, "DBDCDD", 0, 0, 0);
    private ThemeColor backgroundColor = new ThemeColor(1, "8BB1C8", 0, 0, 0);
    private ThemeColor splashBackgroundColor = new ThemeColor(1, "166391", 0, 0, 0);


    /**
     * @return The primaryFontColor
     */
    public ThemeColor getPrimaryFontColor() {
        // Returns the stored instance itself, so changing it changes this theme.
        return primaryFontColor;
    }

    /**
     * @param primaryFontColor The primaryFontColor
     */
    public void setPrimaryFontColor(ThemeColor primaryFontColor) {
        this.primaryFontColor = primaryFontColor;
    }

    /**
     * @return The accentFontColor
     */
    public ThemeColor getAccentFontColor() {
        return accentFontColor;
    }

    /**
     * @param accentFontColor The accentFontColor
     */
    public void setAccentFontColor(ThemeColor accentFontColor) {
        this.accentFontColor = accentFontColor;
    }

    /**
     * @return The dividerColor
     */
    public ThemeColor getDividerColor() {
        return dividerColor;
    }

    /**
     * @param dividerColor The dividerColor
     */
    public void setDividerColor(ThemeColor dividerColor) {
        this.dividerColor = dividerColor;
    }

    /**
     * @return The backgroundColor
     */
    public ThemeColor getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @param backgroundColor The backgroundColor
     */
    public void setBackgroundColor(ThemeColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * @return The accentColor
     */
    public ThemeColor getAccentColor() {
        return accentColor;
    }

    /**
     * @param accentColor The accentColor
     */
    public void setAccentColor(ThemeColor accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * @return The splashBackgroundColor
     */
    public ThemeColor getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    /**
     * @param splashBackgroundColor The splashBackgroundColor
     */
    public void setSplashBackgroundColor(ThemeColor splashBackgroundColor) {
        this.splashBackgroundColor = splashBackgroundColor;
    }

}
