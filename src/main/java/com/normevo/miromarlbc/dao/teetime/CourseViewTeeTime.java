/*
 * Holds the server's tee sheet for one course and date as a plain bean with no parsing. Apart from
 * the id and the slot list, every field is a String kept as sent. Times, temperatures and weather
 * therefore carry no number or date type here.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;

/**
 * The tee sheet of a course for one date: when online booking opens, the advance-booking
 * message, and the day's weather.
 */
public class CourseViewTeeTime {
    private int courseId;
    /**
     * Null when never set, since no empty list is created here, so callers must check it before
     * iterating.
     */
    private ArrayList<TimeSlotTeeTime> timeSlots;
    private String date;
    /**
     * Kept as a String, so any check against the clock must parse it first.
     */
    private String onlineBookingStartTime;
    private String advanceBookingMessage;
    /**
     * The temperatures are Strings, not numbers: they can be shown directly but must be parsed for
     * any comparison or arithmetic.
     */
    private String minTemperature;
    private String maxTemperature;
    private String weather;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOnlineBookingStartTime() {
        return onlineBookingStartTime;
    }

    public void setOnlineBookingStartTime(String onlineBookingStartTime) {
        this.onlineBookingStartTime = onlineBookingStartTime;
    }

    public String getAdvanceBookingMessage() {
        return advanceBookingMessage;
    }

    public void setAdvanceBookingMessage(String advanceBookingMessage) {
        this.advanceBookingMessage = advanceBookingMessage;
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public ArrayList<TimeSlotTeeTime> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(ArrayList<TimeSlotTeeTime> timeSlots) {
        this.timeSlots = timeSlots;
    }
}
