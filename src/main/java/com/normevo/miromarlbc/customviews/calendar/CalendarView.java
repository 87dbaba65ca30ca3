/*
 * Wraps a themed MaterialCalendarView and forwards its day and month events to a CalendarCallBack.
 * Construction inflates the layout, finds the top bar and calendar, registers this as the date and
 * month listener, selects today and limits browsing to a fixed span of years. Day taps reach the
 * callback only in single-day mode, while month changes always do. addEvents marks given dates
 * with dots and disables past days; removeAllEvents strips every decorator.
 */
package com.normevo.miromarlbc.customviews.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarView extends LinearLayout implements CalendarConfigurations,
        OnDateSelectedListener, OnMonthChangedListener {

    private Context context;
    private boolean singleDay = true;
    private boolean rangeSelection = false;
    private LinearLayout linRootTopBar;
    private CalendarCallBack calendarCallBack;
    private MaterialCalendarView materialCalendarView;
    DisableDayViewDecorator disableDayViewDecorator;
    private NsDayViewDecorator dayViewDecorator;

    public CalendarView(Context context) {
        super(context);
        dayViewDecorator = new NsDayViewDecorator(context,
                BaseApplication.theme.getPalette().getAccentColor().getColorCode());
        // initCalendar uses the constructor's context argument, because the context field is only
        // assigned after it returns.
        initCalendar(context);

        this.context = context;
    }


    private void initCalendar(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_custom_calendar, this, true);
        bindViews();
        initViews();
        applyTheme();
    }

    /**
     * Apply Theme
     */
    private void applyTheme() {
        BaseApplication.themeManager.applyPrimaryColor(linRootTopBar);
    }

    /**
     * Initialize Calendar
     */
    private void initViews() {
        materialCalendarView.setOnDateChangedListener(this);
        materialCalendarView.setOnMonthChangedListener(this);
        materialCalendarView.setSelectedDate(Calendar.getInstance().getTime());
        // An ARGB value of 00000000 is fully transparent, so the previous and next month arrows
        // are drawn invisible.
        materialCalendarView.setArrowColor(Color.parseColor("#00000000"));
        materialCalendarView.setWeekDayLabels(new CharSequence[]{"S", "M", "T", "W", "T", "F", "S"});
        Calendar calendar1 = Calendar.getInstance();
        // The lower bound is January 1 of the current year and the upper bound is December 31 two
        // years later, so with current year Y the user can browse Y, Y+1 and Y+2; the time of day
        // stays that of now.
        calendar1.set(calendar1.get(Calendar.YEAR), Calendar.JANUARY, 1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(calendar2.get(Calendar.YEAR) + 2, Calendar.DECEMBER, 31);
        // The bounds only take effect once the edited state is committed.
        materialCalendarView.state().edit()
                .setMinimumDate(calendar1.getTime())
                .setMaximumDate(calendar2.getTime())
                .commit();
    }

    /**
     * Bind Views
     */
    private void bindViews() {
        linRootTopBar = findViewById(R.id.linRootTopBar);
        materialCalendarView = findViewById(R.id.calendarView);
        disableDayViewDecorator = new DisableDayViewDecorator(materialCalendarView.getCurrentDate());
    }

    @Override
    public void setSingleDay(boolean singleDay) {
        this.singleDay = singleDay;
    }

    @Override
    public void setRangeSelection(boolean rangeSelection) {
        this.rangeSelection = rangeSelection;
    }

    @Override
    public void setCallBack(CalendarCallBack calendarCallBack) {
        this.calendarCallBack = calendarCallBack;
        // Reports the currently shown month straight away, so a new listener learns the starting
        // month without waiting for a swipe.
        sendCurrentDate();
    }

    @Override
    public void showCurrentDate() {
    }

    @Override
    public void showDate(String startRentalDate) {
    }

    private void sendCurrentDate() {
        if (calendarCallBack != null) {
            calendarCallBack.onMonthChanged(materialCalendarView.getCurrentDate().getDate());
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Taps are dropped when single-day mode is off or no callback is set; the selected flag is
        // ignored, so a deselection reports its date too.
        if (calendarCallBack != null && isSingleDay()) {
            calendarCallBack.onDateSelected(date.getDate());
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        Log.e(android.widget.CalendarView.class.getSimpleName(), date.getDate().toString());
        if (calendarCallBack != null) {
            calendarCallBack.onMonthChanged(date.getDate());
        }
    }

    public boolean isSingleDay() {
        return singleDay;
    }

    public boolean isRangeSelection() {
        return rangeSelection;
    }

    public void addEvents(ArrayList<String> events) {
        // A null or empty list returns without adding any decorator.
        if (events != null && !events.isEmpty()) {
            ArrayList<CalendarDay> calendarDays = new ArrayList<>();
            for (String date : events) {
                // Each string must follow MM/dd/yyyy (month, day, four-digit year) to be turned
                // into a CalendarDay.
                CalendarDay calendarDay = CalendarDay.from(Utilities.getFormattedDateInDate(date, "MM/dd/yyyy", "MM/dd/yyyy"));
                calendarDays.add(calendarDay);
            }
            showEvents(calendarDays);
        }
    }

    private void showEvents(ArrayList<CalendarDay> calendarDays) {
        // Every call adds two more decorators on top of earlier ones; removeAllEvents clears them.
        materialCalendarView.addDecorator(new EventDecorator(Color.parseColor(BaseApplication.theme.getPalette()
                .getAccentColor().getColorCode()), calendarDays));
        // Disables every day before today, using the moment of this call as the reference.
        materialCalendarView.addDecorator(new DisableDayViewDecorator(new CalendarDay(Calendar.getInstance().getTime())));
    }

    public Date getCurrentDate() {
        return materialCalendarView.getCurrentDate().getDate();
    }

    public void removeAllEvents() {
        // Removes all decorators, including the past-day disabling, not just the event dots.
        materialCalendarView.removeDecorators();
    }
}
