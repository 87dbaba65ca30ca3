/*
 * Date helpers that reformat a date string from one pattern to another and count whole days
 * between two dates.
 */
package com.normevo.miromarlbc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UIHelper {
    public static String getFormattedDate(String givenDate,String formatIncoming,String formatDesired){

        SimpleDateFormat inSDF = new SimpleDateFormat(formatIncoming, Locale.ENGLISH);
        Date givenTime = null;
        try {
            givenTime = inSDF.parse(givenDate);
            System.out.println(givenTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the input is returned unchanged, so callers display the raw text
            // instead of failing.
            return givenDate;
        }

        SimpleDateFormat outSDF = new SimpleDateFormat(formatDesired, Locale.ENGLISH);
        return outSDF.format(givenTime);
    }
    public static int computeDaysBetweenDates(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        // Integer division truncates toward zero: dates 36 hours apart give 1, and an end before
        // the start gives a negative count.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }
}
