package com.normevo.miromarlbc.customviews.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.utils.Utilities;

/**
 * Gives every day the same selection background: the day_decorator drawable tinted with a color
 * string.
 */
public class NsDayViewDecorator implements DayViewDecorator {

    private Drawable drawable;
    private String color;

    public NsDayViewDecorator(Context context, String color) {
        this.color = color;
        // The drawable is loaded once here and reused, while the tint is applied anew in each
        // decorate call through the theme manager.
        drawable = Utilities.getDrawableForViews(context, R.drawable.day_decorator);
    }

    @Override
    public void decorate(DayViewFacade dayViewFacade) {
        dayViewFacade.setSelectionDrawable(BaseApplication.themeManager.getColoredDrawable(drawable, color));
    }

    @Override
    public boolean shouldDecorate(CalendarDay calendarDay) {
        // Returning true for every day means the selection look does not depend on which day is
        // picked.
        return true;
    }
}
