package com.normevo.miromarlbc.model.calendar;

/**
 * Club settings of the calendar screen, kept in the preferences.
 */
public class CalendarProperties {
}
