/*
 * Holds six ThemeColor values, a background and a foreground for each of the event, default and
 * block slots. Each starts with a default and can be replaced through its setter.
 */
package com.normevo.miromarlbc.theme;

public class ActivitiesSheetTheme {


    /**
     * Package-private: only classes in com.normevo.miromarlbc.theme can construct it directly.
     */
    ActivitiesSheetTheme() {
    }



    /**
     * Each default gets its own first argument, 19 through 24, and a six-character hex string
     * without a leading '#'; the remaining three arguments are all 0.
     */
    private ThemeColor eventSlotColorBackground = new ThemeColor(19,"FFFFFF", 0, 0, 0);
    private ThemeColor eventSlotColorForeground = new ThemeColor(20,"237F40", 0, 0, 0);
    private ThemeColor defaultSlotColorBackground= new ThemeColor(21,"FFFFFF", 0, 0, 0);
    private ThemeColor defaultSlotColorForeground = new ThemeColor(22,"247F40", 0, 0, 0);
    private ThemeColor blockSlotColorBackground = new ThemeColor(23,"787878", 0, 0, 0);
    private ThemeColor blockSlotColorForeground= new ThemeColor(24,"4D4D4D", 0, 0, 0);


    public ThemeColor getEventSlotColorBackground() {
        return eventSlotColorBackground;
    }

    /**
     * Setters store whatever they are given, null included; a later getter call then returns null
     * instead of the default.
     */
    public void setEventSlotColorBackground(ThemeColor eventSlotColorBackground) {
        this.eventSlotColorBackground = eventSlotColorBackground;
    }

    public ThemeColor getEventSlotColorForeground() {
        return eventSlotColorForeground;
    }

    public void setEventSlotColorForeground(ThemeColor eventSlotColorForeground) {
        this.eventSlotColorForeground = eventSlotColorForeground;
    }

    public ThemeColor getDefaultSlotColorBackground() {
        return defaultSlotColorBackground;
    }

    public void setDefaultSlotColorBackground(ThemeColor defaultSlotColorBackground) {
        this.defaultSlotColorBackground = defaultSlotColorBackground;
    }

    public ThemeColor getDefaultSlotColorForeground() {
        return defaultSlotColorForeground;
    }

    public void setDefaultSlotColorForeground(ThemeColor defaultSlotColorForeground) {
        this.defaultSlotColorForeground = defaultSlotColorForeground;
    }

    public ThemeColor getBlockSlotColorBackground() {
        return blockSlotColorBackground;
    }

    public void setBlockSlotColorBackground(ThemeColor blockSlotColorBackground) {
        this.blockSlotColorBackground = blockSlotColorBackground;
    }

    public ThemeColor getBlockSlotColorForeground() {
        return blockSlotColorForeground;
    }

    public void setBlockSlotColorForeground(ThemeColor blockSlotColorForeground) {
        this.blockSlotColorForeground = blockSlotColorForeground;
    }


}
