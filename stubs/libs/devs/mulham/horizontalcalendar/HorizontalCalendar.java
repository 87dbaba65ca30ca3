// Stand-in for the Horizontal-Calendar library's HorizontalCalendar, which no registry serves:
// fills the ViewGroup with the given id with a horizontally scrolling row of day cells, one per
// day of the range (top, middle and bottom text formatted with SimpleDateFormat patterns). A tap
// or selectDate() marks a day selected and tells the listener.
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds the calendar as a HorizontalScrollView of plain LinearLayout day cells and puts it into
 * whatever ViewGroup the id names, after removing that group's own children. The library instead
 * draws the calendar in its own HorizontalCalendarView, a RecyclerView, and the id must name one
 * of those.
 */
public class HorizontalCalendar {

    public static class Builder {

        private final Activity activity;
        private final int rootViewId;
        private final ConfigBuilder config = new ConfigBuilder(this);
        private Calendar startDate;
        private Calendar endDate;
        private Calendar defaultSelectedDate;
        private int datesNumberOnScreen = 5;

        public Builder(Activity activity, int rootViewId) {
            this.activity = activity;
            this.rootViewId = rootViewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int datesNumberOnScreen) {
            this.datesNumberOnScreen = Math.max(1, datesNumberOnScreen);
            return this;
        }

        public Builder defaultSelectedDate(Calendar date) {
            this.defaultSelectedDate = date;
            return this;
        }

        public ConfigBuilder configure() {
            return config;
        }

        public HorizontalCalendar build() {
            View root = activity.findViewById(rootViewId);
            if (!(root instanceof ViewGroup)) {
                throw new IllegalStateException(
                        "The activity has no ViewGroup with id " + rootViewId);
            }
            if (startDate == null || endDate == null) {
                throw new IllegalStateException("range(start, end) must be set before build()");
            }
            HorizontalCalendar calendar =
                    new HorizontalCalendar((ViewGroup) root, datesNumberOnScreen, config);
            calendar.showRange(startDate, endDate,
                    defaultSelectedDate != null ? defaultSelectedDate : startDate);
            return calendar;
        }
    }

    public static class ConfigBuilder {

        private final Builder builder;
        private String formatTopText = "EEE";
        private String formatMiddleText = "dd";
        private String formatBottomText = "MMM";
        private boolean showTopText = true;
        private boolean showBottomText = true;
        private int textColor = Color.GRAY;
        private int selectedTextColor = Color.BLACK;
        private int middleTextColor = Color.GRAY;
        private int selectedMiddleTextColor = Color.BLACK;
        private int selectorColor = Color.LTGRAY;

        private ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder formatTopText(String pattern) {
            this.formatTopText = pattern;
            return this;
        }

        public ConfigBuilder formatMiddleText(String pattern) {
            this.formatMiddleText = pattern;
            return this;
        }

        public ConfigBuilder formatBottomText(String pattern) {
            this.formatBottomText = pattern;
            return this;
        }

        public ConfigBuilder showTopText(boolean show) {
            this.showTopText = show;
            return this;
        }

        public ConfigBuilder showBottomText(boolean show) {
            this.showBottomText = show;
            return this;
        }

        /** Colours of the top and bottom texts, for other days and for the selected day. */
        public ConfigBuilder textColor(int color, int selectedColor) {
            this.textColor = color;
            this.selectedTextColor = selectedColor;
            return this;
        }

        /** Background colour of the selected day. */
        public ConfigBuilder selectorColor(int color) {
            this.selectorColor = color;
            return this;
        }

        /** Colours of the middle text, for other days and for the selected day. */
        public ConfigBuilder colorTextMiddle(int color, int selectedColor) {
            this.middleTextColor = color;
            this.selectedMiddleTextColor = selectedColor;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }

    private static final Object MIDDLE_TEXT = new Object();

    private final ViewGroup root;
    private final Context context;
    private final HorizontalScrollView scrollView;
    private final LinearLayout strip;
    private final int datesNumberOnScreen;
    private final ConfigBuilder config;
    private final List<Calendar> days = new ArrayList<>();
    private int cellWidth;
    private int selectedPosition = -1;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(ViewGroup root, int datesNumberOnScreen, ConfigBuilder config) {
        this.root = root;
        this.context = root.getContext();
        this.datesNumberOnScreen = datesNumberOnScreen;
        this.config = config;
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(strip, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.removeAllViews();
        root.addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.calendarListener = listener;
    }

    /** Rebuilds the days; the selected day stays selected if it is still in the range. */
    public void setRange(Calendar startDate, Calendar endDate) {
        Calendar selected = selectedPosition >= 0 ? days.get(selectedPosition) : startDate;
        showRange(startDate, endDate, selected);
    }

    /** Selects the day if it is in the range, scrolls to it and tells the listener. */
    public void selectDate(Calendar date, boolean immediate) {
        int position = indexOf(date);
        if (position >= 0) {
            select(position, immediate, true);
        }
    }

    private void showRange(Calendar startDate, Calendar endDate, Calendar selected) {
        days.clear();
        Calendar day = (Calendar) startDate.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (dayKey(day) <= dayKey(endDate)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        int width = root.getWidth() > 0
                ? root.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        cellWidth = Math.max(1, width / datesNumberOnScreen);
        Locale locale = Locale.getDefault();
        SimpleDateFormat top = new SimpleDateFormat(config.formatTopText, locale);
        SimpleDateFormat middle = new SimpleDateFormat(config.formatMiddleText, locale);
        SimpleDateFormat bottom = new SimpleDateFormat(config.formatBottomText, locale);
        strip.removeAllViews();
        for (int i = 0; i < days.size(); i++) {
            strip.addView(dayCell(i, top, middle, bottom));
        }
        int position = selected == null ? -1 : indexOf(selected);
        select(position >= 0 ? position : (days.isEmpty() ? -1 : 0), true, false);
    }

    private View dayCell(final int position, SimpleDateFormat top, SimpleDateFormat middle,
            SimpleDateFormat bottom) {
        Calendar day = days.get(position);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int padding = dp(6);
        cell.setPadding(0, padding, 0, padding);
        cell.setLayoutParams(new LinearLayout.LayoutParams(
                cellWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.showTopText) {
            cell.addView(dayText(top.format(day.getTime()), 12, false));
        }
        TextView middleText = dayText(middle.format(day.getTime()), 20, true);
        middleText.setTag(MIDDLE_TEXT);
        cell.addView(middleText);
        if (config.showBottomText) {
            cell.addView(dayText(bottom.format(day.getTime()), 12, false));
        }
        cell.setClickable(true);
        cell.setOnClickListener(view -> select(position, false, true));
        return cell;
    }

    private TextView dayText(String text, int sizeSp, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    private void select(int position, boolean immediate, boolean notify) {
        selectedPosition = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            boolean selected = i == position;
            ViewGroup cell = (ViewGroup) strip.getChildAt(i);
            cell.setSelected(selected);
            // a clear selector leaves the selected day's light text on the page: it gets a solid
            // cell in the other days' text colour, so it reads and stands apart
            int selector = Color.alpha(config.selectorColor) == 0 ? config.middleTextColor : config.selectorColor;
            cell.setBackgroundColor(selected ? selector : Color.TRANSPARENT);
            for (int j = 0; j < cell.getChildCount(); j++) {
                TextView text = (TextView) cell.getChildAt(j);
                if (text.getTag() == MIDDLE_TEXT) {
                    text.setTextColor(
                            selected ? config.selectedMiddleTextColor : config.middleTextColor);
                } else {
                    text.setTextColor(selected ? config.selectedTextColor : config.textColor);
                }
            }
        }
        if (position < 0) {
            return;
        }
        final int x = Math.max(0, (position - datesNumberOnScreen / 2) * cellWidth);
        scrollView.post(() -> {
            if (immediate) {
                scrollView.scrollTo(x, 0);
            } else {
                scrollView.smoothScrollTo(x, 0);
            }
        });
        if (notify && calendarListener != null) {
            calendarListener.onDateSelected((Calendar) days.get(position).clone(), position);
        }
    }

    private int indexOf(Calendar date) {
        if (date == null) {
            return -1;
        }
        int key = dayKey(date);
        for (int i = 0; i < days.size(); i++) {
            if (dayKey(days.get(i)) == key) {
                return i;
            }
        }
        return -1;
    }

    /** Orders days by calendar date: the year, then the day of the year. */
    private static int dayKey(Calendar date) {
        return date.get(Calendar.YEAR) * 1000 + date.get(Calendar.DAY_OF_YEAR);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
