/*
 * Contract for configuring a calendar widget: its selection mode, a result listener, and which
 * date it shows.
 */
package com.normevo.miromarlbc.customviews.calendar;

public interface CalendarConfigurations {

    void setSingleDay(boolean singleDay);

    void setRangeSelection(boolean setRangeSelection);

    void setCallBack(CalendarCallBack calendarCallBack);

    void showCurrentDate();

    void showDate(String date);

}
