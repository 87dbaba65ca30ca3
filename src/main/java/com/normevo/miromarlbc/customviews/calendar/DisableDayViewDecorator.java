package com.normevo.miromarlbc.customviews.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Disables every calendar day that falls before a reference day.
 */
public class DisableDayViewDecorator implements DayViewDecorator {
    CalendarDay currentDay;

    public DisableDayViewDecorator(CalendarDay currentDay) {
        this.currentDay = currentDay;
    }

    @Override
    public boolean shouldDecorate(CalendarDay calendarDay) {
        if (calendarDay == null)
            return false;
        // A day equal to currentDay gives diff 0 and stays enabled, while any earlier day gives a
        // negative result and is disabled; a null day is never decorated.
        int diff = calendarDay.getDate().compareTo(currentDay.getDate());
        return diff < 0;
    }

    @Override
    public void decorate(DayViewFacade dayViewFacade) {
        dayViewFacade.setDaysDisabled(true);
    }
}
