package com.normevo.miromarlbc.theme;

/**
 * Every instance starts with the colors from the initializer below, while homePageId stays null
 * until set.
 */
public class HomePageTheme {

    /**
     * Boxed Integer rather than int, so "not set" shows up as null instead of 0. Callers unboxing
     * it must check for null first.
     */
    private Integer homePageId;
    private ThemeColor tile1;
    private ThemeColor tile2;
    private ThemeColor tile3;
    private ThemeColor tile4;
    private ThemeColor paletteWelcomeMsg;
    private ThemeColor fontTile;
    private ThemeColor fontWelcomeMsg;

    {
        tile1 = new ThemeColor(1, "5778B7", 0, 0, 0);
        tile2 = new ThemeColor(1, "2D364D", 0, 0, 0);
        tile3 = new ThemeColor(1, "DD6043", 0, 0, 0);
        tile4 = new ThemeColor(1, "4C9256", 0, 0, 0);
        paletteWelcomeMsg = new ThemeColor(1, "E8C352", 0, 0, 0);
        fontTile = new ThemeColor(1, "FFFFFF", 0, 0, 0);
        fontWelcomeMsg = new ThemeColor(1, "000000", 0, 0, 0);
    }

    /**
     * @return The homePageId
     */
    public Integer getHomePageId() {
        return homePageId;
    }

    /**
     * @param homePageId The HomePageId
     */
    public void setHomePageId(Integer homePageId) {
        this.homePageId = homePageId;
    }

    /**
     * @return The tile1
     */
    public ThemeColor getTile1() {
        // Returns the stored instance itself. Setters take any value, including null.
        return tile1;
    }

    /**
     * @param tile1 The Tile1
     */
    public void setTile1(ThemeColor tile1) {
        this.tile1 = tile1;
    }

    /**
     * @return The tile2
     */
    public ThemeColor getTile2() {
        return tile2;
    }

    /**
     * @param tile2 The Tile2
     */
    public void setTile2(ThemeColor tile2) {
        this.tile2 = tile2;
    }

    /**
     * @return The tile3
     */
    public ThemeColor getTile3() {
        return tile3;
    }

    /**
     * @param tile3 The Tile3
     */
    public void setTile3(ThemeColor tile3) {
        this.tile3 = tile3;
    }

    /**
     * @return The tile4
     */
    public ThemeColor getTile4() {
        return tile4;
    }

    /**
     * @param tile4 The Tile4
     */
    public void setTile4(ThemeColor tile4) {
        this.tile4 = tile4;
    }

    /**
     * @return The paletteWelcomeMsg
     */
    public ThemeColor getPaletteWelcomeMsg() {
        return paletteWelcomeMsg;
    }

    /**
     * @param paletteWelcomeMsg The PaletteWelcomeMsg
     */
    public void setPaletteWelcomeMsg(ThemeColor paletteWelcomeMsg) {
        this.paletteWelcomeMsg = paletteWelcomeMsg;
    }

    /**
     * @return The fontTile
     */
    public ThemeColor getFontTile() {
        return fontTile;
    }

    /**
     * @param fontTile The FontTile
     */
    public void setFontTile(ThemeColor fontTile) {
        this.fontTile = fontTile;
    }

    /**
     * @return The fontWelcomeMsg
     */
    public ThemeColor getFontWelcomeMsg() {
        return fontWelcomeMsg;
    }

    /**
     * @param fontWelcomeMsg The FontWelcomeMsg
     */
    public void setFontWelcomeMsg(ThemeColor fontWelcomeMsg) {
        this.fontWelcomeMsg = fontWelcomeMsg;
    }
}
