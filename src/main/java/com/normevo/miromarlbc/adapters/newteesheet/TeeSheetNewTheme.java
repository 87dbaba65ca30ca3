/*
 * Holds sixteen colour strings, each set in its declaration and read back through its own getter.
 * The class has no setters and no logic. Fourteen of the colours form fill and text pairs. The top
 * bar and sheet background colours stand alone.
 */
package com.normevo.miromarlbc.adapters.newteesheet;

/**
 * Colours of the tee-time screens (tee sheet, member search, lottery), as "#rrggbb" strings that
 * Color.parseColor accepts.
 */
public class TeeSheetNewTheme {
    private String teeSheetTopBarColor = "#156191";
    private String sheetBackgroundColor = "#FFFFFF";
    /**
     * Every value is "#" plus six hex digits with no alpha pair, so Color.parseColor reads each
     * one as fully opaque. A transparent colour would need the eight-digit "#AARRGGBB" form.
     */
    private String blockColor = "#4D4D4D";
    private String blockFontColor = "#FFFFFF";
    /**
     * The crossOver, doubleTee and groupBlock backgrounds hold the same white value but are
     * separate fields, so editing one leaves the other two unchanged.
     */
    private String crossOverBackground = "#FFFFFF";
    private String crossOverForGround = "#5778B7";
    private String doubleTeeBackgroundColor = "#FFFFFF";
    private String doubleTeeFontColor = "#8E3A59";
    private String eventBackgroundColor = "#FFF3E0";
    private String eventForeGroundColor = "#E65100";
    private String groupBlockColor = "#FFFFFF";
    private String groupBlockFontColor = "#8E6C3A";
    /**
     * Both the lottery and the shotgun header pairs put a white font colour on a darker fill. If
     * either fill changes, check that its font colour is still readable against it.
     */
    private String lotteryHeaderColor = "#6A1B9A";
    private String lotteryHeaderFontColor = "#FFFFFF";
    private String shotGunHeaderColor = "#2E7D32";
    private String shotGunHeaderFontColor = "#FFFFFF";

    public String getTeeSheetTopBarColor() {
        return teeSheetTopBarColor;
    }

    public String getSheetBackgroundColor() {
        return sheetBackgroundColor;
    }

    public String getBlockColor() {
        return blockColor;
    }

    public String getBlockFontColor() {
        return blockFontColor;
    }

    public String getCrossOverBackground() {
        return crossOverBackground;
    }

    public String getCrossOverForGround() {
        return crossOverForGround;
    }

    public String getDoubleTeeBackgroundColor() {
        return doubleTeeBackgroundColor;
    }

    public String getDoubleTeeFontColor() {
        return doubleTeeFontColor;
    }

    public String getEventBackgroundColor() {
        return eventBackgroundColor;
    }

    public String getEventForeGroundColor() {
        return eventForeGroundColor;
    }

    public String getGroupBlockColor() {
        return groupBlockColor;
    }

    public String getGroupBlockFontColor() {
        return groupBlockFontColor;
    }

    public String getLotteryHeaderColor() {
        return lotteryHeaderColor;
    }

    public String getLotteryHeaderFontColor() {
        return lotteryHeaderFontColor;
    }

    public String getShotGunHeaderColor() {
        return shotGunHeaderColor;
    }

    public String getShotGunHeaderFontColor() {
        return shotGunHeaderFontColor;
    }
}
