package com.normevo.miromarlbc.fragments.teetime.lotterymvp;

/**
 * One alternate time of a lottery request: its place in the list (0 is the time chosen on the
 * sheet), the time picked for it (null until picked) and whether the member must pick one.
 */
public class LotteryTimeModel {

    private int index;
    private String time;
    private boolean mandatory;
    /**
     * Label the screens put before the entry's number ("Alternate time 2").
     */
    private String hint = "Alternate time ";

    public LotteryTimeModel(int index, boolean mandatory) {
        this.index = index;
        this.mandatory = mandatory;
    }

    public LotteryTimeModel(int index, String time, boolean mandatory) {
        this.index = index;
        this.time = time;
        this.mandatory = mandatory;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
