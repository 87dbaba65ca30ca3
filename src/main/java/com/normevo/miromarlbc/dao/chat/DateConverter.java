/*
 * Room type converters that pair Date and Long so message dates are stored as epoch milliseconds;
 * null maps to null in both directions.
 */
package com.normevo.miromarlbc.dao.chat;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores message dates as epoch milliseconds.
 */
public class DateConverter {

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
