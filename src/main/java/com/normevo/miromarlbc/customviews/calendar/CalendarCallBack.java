package com.normevo.miromarlbc.customviews.calendar;

import com.normevo.miromarlbc.model.event.Event;

import java.util.ArrayList;
import java.util.Date;

/**
 * Purpose:  Interface used to call back with changed day of the month.
 */


public interface CalendarCallBack {

    /**
     * CalendarView forwards a selected day only while single-day mode is on.
     */
    void onDateSelected(Date date);

    void onEventSelected(Event event);

    /**
     * Also fired once when the callback is set, with the displayed month.
     */
    void onMonthChanged(Date date);

    void onRangeSelection(ArrayList<Date> dates);
}
