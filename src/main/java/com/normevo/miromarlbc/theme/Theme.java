/*
 * Holds the club theme as a tree of nested parts: typography (font colours, text styles, font
 * family), palette, tee sheet, activities sheet and member login. Gson builds it through the
 * implicit no-argument constructor, so the field initialisers run first and only the parts present
 * in the reply overwrite them. The shortcut getters reach two or three levels down and return one
 * colour code with its "#", so callers need not walk the tree. Setters swap whole parts, so a part
 * set to null loses its defaults, and the shortcut getters that pass through it then throw
 * NullPointerException.
 */
package com.normevo.miromarlbc.theme;

import java.util.ArrayList;

/**
 * The club's mobile-app theme as the server sends it (theme/get-mobile-app-theme), parsed by Gson.
 * Every part starts from a default, so a theme missing from the server, or a part missing from
 * its reply, still styles the screens; the font list starts empty and is filled from the club's
 * font family.
 */
public class Theme {

    /**
     * 1 for a dark theme (light text on icons and pickers), anything else for a light one.
     */
    private int themeType;
    /**
     * Default typography. Its own initialisers supply the font colours and an empty font family,
     * so a reply without typography still yields usable colour codes.
     */
    private Typography typography = new Typography();
    /**
     * Default palette, read by getPrimaryColor and getAccentColor; those two getters need it to be
     * non-null.
     */
    private Pallet palette = new Pallet();
    /**
     * Used whole when the reply has no teeSheetTheme. A reply that has one replaces the whole
     * object, and any colour Gson does not find in it keeps that class's own default.
     */
    private TeeSheetTheme teeSheetTheme = new TeeSheetTheme();
    private ActivitiesSheetTheme activitiesSheetTheme = new ActivitiesSheetTheme();
    private MemberLoginTheme memberLoginTheme = new MemberLoginTheme();

    /**
     * An int with no initialiser starts at 0, and Gson leaves it there when the reply omits
     * themeType, so a missing value means a light theme.
     */
    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public Typography getTypography() {
        return typography;
    }

    /**
     * Replaces the typography as one piece; the theme keeps the reference it is given, so later
     * changes to that object show in the theme.
     */
    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    /**
     * Returns the live object; getPrimaryColor and getAccentColor read through the same reference.
     */
    public Pallet getPalette() {
        return palette;
    }

    public void setPalette(Pallet palette) {
        this.palette = palette;
    }

    public TeeSheetTheme getTeeSheetTheme() {
        return teeSheetTheme;
    }

    /**
     * Gson fills the parts through the fields, not these setters, so logic added to a setter would
     * not run during parsing.
     */
    public void setTeeSheetTheme(TeeSheetTheme teeSheetTheme) {
        this.teeSheetTheme = teeSheetTheme;
    }

    public ActivitiesSheetTheme getActivitiesSheetTheme() {
        return activitiesSheetTheme;
    }

    public void setActivitiesSheetTheme(ActivitiesSheetTheme activitiesSheetTheme) {
        this.activitiesSheetTheme = activitiesSheetTheme;
    }

    /**
     * The member login and activities sheet parts are built by their own constructors here, so
     * they are non-null unless a setter or a JSON null replaces them.
     */
    public MemberLoginTheme getMemberLoginTheme() {
        return memberLoginTheme;
    }

    public void setMemberLoginTheme(MemberLoginTheme memberLoginTheme) {
        this.memberLoginTheme = memberLoginTheme;
    }

    /**
     * Colour code of the palette's primary colour.
     */
    public String getPrimaryColor() {
        // Reads the palette's primary colour and normalises its code: a code stored as "054175"
        // comes back as "#054175".
        return palette.getPrimaryColor().getColorCode();
    }

    /**
     * Colour code of the palette's accent colour.
     */
    public String getAccentColor() {
        return palette.getAccentColor().getColorCode();
    }

    /**
     * Colour code of the primary font colour.
     */
    public String getFontPrimaryColor() {
        // Walks typography, then fontColor, then fontPrimaryColor; with no reply data the default
        // "000000" comes back as "#000000".
        return typography.getFontColor().getFontPrimaryColor().getColorCode();
    }

    /**
     * Colour code of the font background colour.
     */
    public String getFontBackgroundColor() {
        // With defaults alone this yields "#263238", the fontBackgroundColor initialiser with the
        // "#" that ThemeColor prepends.
        return typography.getFontColor().getFontBackgroundColor().getColorCode();
    }

    /**
     * Colour code of the disabled font colour.
     */
    public String getFontDisabledColor() {
        // Goes through getFontDisableColor, the FontColor field this getter exposes under a
        // different name.
        return typography.getFontColor().getFontDisableColor().getColorCode();
    }

    /**
     * Font colours, text styles and the font family of the theme.
     */
    public static class Typography {
        /**
         * Each part starts as a new instance, so FontColor's five role colours apply until the
         * reply sets them.
         */
        private FontColor fontColor = new FontColor();
        private FontStyle fontStyle = new FontStyle();
        private FontFamily fontFamily = new FontFamily();

        public FontColor getFontColor() {
            return fontColor;
        }

        public void setFontColor(FontColor fontColor) {
            this.fontColor = fontColor;
        }

        public FontStyle getFontStyle() {
            return fontStyle;
        }

        public void setFontStyle(FontStyle fontStyle) {
            this.fontStyle = fontStyle;
        }

        public FontFamily getFontFamily() {
            return fontFamily;
        }

        public void setFontFamily(FontFamily fontFamily) {
            this.fontFamily = fontFamily;
        }
    }

    /**
     * The fonts that ThemeManager writes to the cache and loads as typefaces.
     */
    public static class FontFamily {
        /**
         * Starts empty, so callers can iterate without a null check when the reply has no fonts;
         * the getter hands out this live list, so adding to it changes the theme.
         */
        private ArrayList<Font> fontList = new ArrayList<Font>();

        public ArrayList<Font> getFontList() {
            return fontList;
        }

        /**
         * Replaces the list reference; a null set here removes the empty list the initialiser
         * gives.
         */
        public void setFontList(ArrayList<Font> fontList) {
            this.fontList = fontList;
        }
    }

    /**
     * Text colours by role.
     */
    public static class FontColor {
        /**
         * Defaults carry ids 1 to 5 in field order and codes without "#"; red, green and blue stay
         * 0, and getColorCode reads only the code.
         */
        private ThemeColor fontPrimaryColor = new ThemeColor(1, "000000", 0, 0, 0);
        /**
         * The secondary and side-menu colours have no shortcut getter on Theme; callers reach them
         * through getTypography().getFontColor().
         */
        private ThemeColor fontSecondaryColor = new ThemeColor(2, "5F6368", 0, 0, 0);
        private ThemeColor fontBackgroundColor = new ThemeColor(3, "263238", 0, 0, 0);
        private ThemeColor fontDisableColor = new ThemeColor(4, "BDBDBD", 0, 0, 0);
        private ThemeColor fontSideMenuColor = new ThemeColor(5, "FFFFFF", 0, 0, 0);

        public ThemeColor getFontPrimaryColor() {
            return fontPrimaryColor;
        }

        public void setFontPrimaryColor(ThemeColor fontPrimaryColor) {
            this.fontPrimaryColor = fontPrimaryColor;
        }

        public ThemeColor getFontSecondaryColor() {
            return fontSecondaryColor;
        }

        public void setFontSecondaryColor(ThemeColor fontSecondaryColor) {
            this.fontSecondaryColor = fontSecondaryColor;
        }

        public ThemeColor getFontBackgroundColor() {
            return fontBackgroundColor;
        }

        public void setFontBackgroundColor(ThemeColor fontBackgroundColor) {
            this.fontBackgroundColor = fontBackgroundColor;
        }

        public ThemeColor getFontDisableColor() {
            return fontDisableColor;
        }

        public void setFontDisableColor(ThemeColor fontDisableColor) {
            this.fontDisableColor = fontDisableColor;
        }

        public ThemeColor getFontSideMenuColor() {
            return fontSideMenuColor;
        }

        public void setFontSideMenuColor(ThemeColor fontSideMenuColor) {
            this.fontSideMenuColor = fontSideMenuColor;
        }
    }

    /**
     * Colours of the tee sheet: the time column and background of each kind of slot.
     */
    public static class TeeSheetTheme {
        /**
         * Defaults are numbered 1 to 20 in field order and come mostly in pairs for each kind of
         * slot: a time or foreground colour, then its background colour.
         */
        private ThemeColor defaultColor = new ThemeColor(1, "2E7D32", 0, 0, 0);
        private ThemeColor defaultReserveSlot = new ThemeColor(2, "FFFFFF", 0, 0, 0);
        private ThemeColor reservedForeground = new ThemeColor(3, "FFFFFF", 0, 0, 0);
        private ThemeColor reservedBackground = new ThemeColor(4, "156191", 0, 0, 0);
        private ThemeColor reserveNowForeground = new ThemeColor(5, "39C862", 0, 0, 0);
        private ThemeColor blockTime = new ThemeColor(6, "787878", 0, 0, 0);
        private ThemeColor blockBackground = new ThemeColor(7, "4D4D4D", 0, 0, 0);
        private ThemeColor groupBlockTime = new ThemeColor(8, "8E6C3A", 0, 0, 0);
        private ThemeColor groupBlockBackground = new ThemeColor(9, "FFFFFF", 0, 0, 0);
        private ThemeColor crossOverTime = new ThemeColor(10, "5778B7", 0, 0, 0);
        private ThemeColor crossOverBackground = new ThemeColor(11, "FFFFFF", 0, 0, 0);
        private ThemeColor doubleTeeTime = new ThemeColor(12, "2D364D", 0, 0, 0);
        private ThemeColor doubleTeeBackground = new ThemeColor(13, "FFFFFF", 0, 0, 0);
        private ThemeColor shotgunTime = new ThemeColor(14, "DD6043", 0, 0, 0);
        private ThemeColor shotgunBackground = new ThemeColor(15, "FFFFFF", 0, 0, 0);
        private ThemeColor lotteryTime = new ThemeColor(16, "E8C352", 0, 0, 0);
        private ThemeColor lotteryBackground = new ThemeColor(17, "FFFFFF", 0, 0, 0);
        /**
         * This pair uses short Fg and Bg names where the others use Time and Background; Gson
         * matches JSON keys to field names, so a reply must use eventFg and eventBg.
         */
        private ThemeColor eventFg = new ThemeColor(18, "237F40", 0, 0, 0);
        private ThemeColor eventBg = new ThemeColor(19, "FFFFFF", 0, 0, 0);
        /**
         * The one colour outside the pairs; it ends the id sequence at 20.
         */
        private ThemeColor teesSeparator = new ThemeColor(20, "DBDCDD", 0, 0, 0);

        /**
         * Like every getter here it returns the stored instance, so changing its code through
         * setColorCode alters the theme in place.
         */
        public ThemeColor getDefaultColor() {
            return defaultColor;
        }

        public void setDefaultColor(ThemeColor defaultColor) {
            this.defaultColor = defaultColor;
        }

        public ThemeColor getDefaultReserveSlot() {
            return defaultReserveSlot;
        }

        public void setDefaultReserveSlot(ThemeColor defaultReserveSlot) {
            this.defaultReserveSlot = defaultReserveSlot;
        }

        public ThemeColor getReservedForeground() {
            return reservedForeground;
        }

        public void setReservedForeground(ThemeColor reservedForeground) {
            this.reservedForeground = reservedForeground;
        }

        public ThemeColor getReservedBackground() {
            return reservedBackground;
        }

        public void setReservedBackground(ThemeColor reservedBackground) {
            this.reservedBackground = reservedBackground;
        }

        public ThemeColor getReserveNowForeground() {
            return reserveNowForeground;
        }

        public void setReserveNowForeground(ThemeColor reserveNowForeground) {
            this.reserveNowForeground = reserveNowForeground;
        }

        public ThemeColor getBlockTime() {
            return blockTime;
        }

        public void setBlockTime(ThemeColor blockTime) {
            this.blockTime = blockTime;
        }

        public ThemeColor getBlockBackground() {
            return blockBackground;
        }

        public void setBlockBackground(ThemeColor blockBackground) {
            this.blockBackground = blockBackground;
        }

        public ThemeColor getGroupBlockTime() {
            return groupBlockTime;
        }

        public void setGroupBlockTime(ThemeColor groupBlockTime) {
            this.groupBlockTime = groupBlockTime;
        }

        public ThemeColor getGroupBlockBackground() {
            return groupBlockBackground;
        }

        public void setGroupBlockBackground(ThemeColor groupBlockBackground) {
            this.groupBlockBackground = groupBlockBackground;
        }

        public ThemeColor getCrossOverTime() {
            return crossOverTime;
        }

        public void setCrossOverTime(ThemeColor crossOverTime) {
            this.crossOverTime = crossOverTime;
        }

        public ThemeColor getCrossOverBackground() {
            return crossOverBackground;
        }

        public void setCrossOverBackground(ThemeColor crossOverBackground) {
            this.crossOverBackground = crossOverBackground;
        }

        public ThemeColor getDoubleTeeTime() {
            return doubleTeeTime;
        }

        public void setDoubleTeeTime(ThemeColor doubleTeeTime) {
            this.doubleTeeTime = doubleTeeTime;
        }

        public ThemeColor getDoubleTeeBackground() {
            return doubleTeeBackground;
        }

        public void setDoubleTeeBackground(ThemeColor doubleTeeBackground) {
            this.doubleTeeBackground = doubleTeeBackground;
        }

        public ThemeColor getShotgunTime() {
            return shotgunTime;
        }

        public void setShotgunTime(ThemeColor shotgunTime) {
            this.shotgunTime = shotgunTime;
        }

        public ThemeColor getShotgunBackground() {
            return shotgunBackground;
        }

        public void setShotgunBackground(ThemeColor shotgunBackground) {
            this.shotgunBackground = shotgunBackground;
        }

        public ThemeColor getLotteryTime() {
            return lotteryTime;
        }

        public void setLotteryTime(ThemeColor lotteryTime) {
            this.lotteryTime = lotteryTime;
        }

        public ThemeColor getLotteryBackground() {
            return lotteryBackground;
        }

        public void setLotteryBackground(ThemeColor lotteryBackground) {
            this.lotteryBackground = lotteryBackground;
        }

        public ThemeColor getEventFg() {
            return eventFg;
        }

        public void setEventFg(ThemeColor eventFg) {
            this.eventFg = eventFg;
        }

        public ThemeColor getEventBg() {
            return eventBg;
        }

        public void setEventBg(ThemeColor eventBg) {
            this.eventBg = eventBg;
        }

        public ThemeColor getTeesSeparator() {
            return teesSeparator;
        }

        public void setTeesSeparator(ThemeColor teesSeparator) {
            this.teesSeparator = teesSeparator;
        }
    }
}
