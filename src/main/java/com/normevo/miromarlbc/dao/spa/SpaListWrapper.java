/*
 * Groups four SpaTimeSlot references into one row object. Only the setters fill them, so any unset
 * field stays null, and a reader must check each one before use.
 */
package com.normevo.miromarlbc.dao.spa;

/**
 * One row of the slot list: up to four time slots side by side.
 */
public class SpaListWrapper {
    private SpaTimeSlot time1;
    private SpaTimeSlot time2;
    private SpaTimeSlot time3;
    private SpaTimeSlot time4;

    public SpaTimeSlot getTime1() {
        return time1;
    }

    public void setTime1(SpaTimeSlot time1) {
        this.time1 = time1;
    }

    public SpaTimeSlot getTime2() {
        return time2;
    }

    public void setTime2(SpaTimeSlot time2) {
        this.time2 = time2;
    }

    public SpaTimeSlot getTime3() {
        return time3;
    }

    public void setTime3(SpaTimeSlot time3) {
        this.time3 = time3;
    }

    public SpaTimeSlot getTime4() {
        return time4;
    }

    public void setTime4(SpaTimeSlot time4) {
        this.time4 = time4;
    }
}
