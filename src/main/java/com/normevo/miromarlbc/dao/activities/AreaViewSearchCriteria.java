/*
 * Plain criteria holder whose SheetRequestHeader comes from the tee time package, so both kinds of
 * sheet share one header type.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

/**
 * Asks for the slots of an area sheet on a date; ActivityViewSearchCriteria adds the area.
 */
public class AreaViewSearchCriteria {
    /**
     * Null until set; the setter keeps the given header object itself, not a copy.
     */
    private SheetRequestHeader sheetRequestHeader;
    private String date;
    /**
     * timePeriod is kept as a number, reads 0 until set, and this class gives it no meaning.
     */
    private int timePeriod;

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }
}
