/*
 * Orders tee time slots by their time strings: each string is turned into a Date by
 * Utilities.getFormattedDateInDate with the pattern h:mm a, and the two Dates are compared.
 */
package com.normevo.miromarlbc.fragments.teetime;

import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.Comparator;
import java.util.Date;

class TimeComparator implements Comparator<TimeSlotTeeTime> {

    @Override
    public int compare(TimeSlotTeeTime p1, TimeSlotTeeTime p2) {
        if (p1 == null
                || p1.getTime() == null
                || p2 == null
                || p2.getTime() == null) {

            // A null slot, a null time or a failed conversion counts as equal, so such slots get
            // no defined place in the sort.
            return 0;

        } else {
            Date date1 = Utilities.getFormattedDateInDate(p1.getTime(),"h:mm a","h:mm a");
            Date date2 = Utilities.getFormattedDateInDate(p2.getTime(),"h:mm a","h:mm a");
            if (date1 == null || date2 == null) {
                return 0;
            } else {
                return date1.compareTo(date2);
            }
        }
    }

}
