/*
 * A minimal reservation holder that carries only a SheetRequestHeader, which is null until
 * setSheetRequestHeader is called.
 */
package com.normevo.miromarlbc.dao.activities;

import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;

public class Reservation {
    private SheetRequestHeader sheetRequestHeader;
    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }
    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader=sheetRequestHeader;
    }
}
