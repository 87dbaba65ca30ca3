/*
 * Pairs one alternate time string with whether the member picked it; the only constructor takes
 * both values, and either can be changed afterwards through the setters.
 */
package com.normevo.miromarlbc.dao.teetime;

/**
 * One alternate lottery time and whether the member picked it.
 */
public class LotteryTimeData {
    private String time;
    private boolean selected;

    public LotteryTimeData(String time, boolean selected) {
        this.time = time;
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
