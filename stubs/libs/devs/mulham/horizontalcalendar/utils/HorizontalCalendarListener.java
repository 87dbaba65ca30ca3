// Stand-in for the Horizontal-Calendar library's HorizontalCalendarListener, which no registry
// serves: subclassed anonymously to hear which date was picked.
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

public abstract class HorizontalCalendarListener {

    /** Called with the picked day and its position counted from the range's first day. */
    public abstract void onDateSelected(Calendar date, int position);
}
