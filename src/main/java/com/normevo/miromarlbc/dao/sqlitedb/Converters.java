/*
 * Supplies Room type converters in matched pairs so that columns can hold values SQLite cannot
 * store directly. String lists and MessageShared objects round-trip through Gson JSON text, and
 * Date values through epoch milliseconds. Each pair must stay inverse, because Room writes with
 * one method and reads with the other.
 */
package com.normevo.miromarlbc.dao.sqlitedb;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.model.chat.MessageShared;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class Converters {
    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        // The TypeToken keeps the element type, so the text ["a","b"] becomes an ArrayList<String>
        // of two strings rather than a raw list.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayLisr(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public static Date toDate(Long timestamp) {
        // Null passes through in both directions, so a null column maps to a null Date; a stored 0
        // becomes the epoch start and converts back to 0.
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static MessageShared messageShared(String message)
    {
        Gson gson = new Gson();
        // Parses the JSON written by toMessageShared below; fields missing from the text keep
        // their Java default values.
        return gson.fromJson(message,MessageShared.class);
    }

    @TypeConverter
    public static String toMessageShared(MessageShared messageShared)
    {
        Gson gson = new Gson();
        return gson.toJson(messageShared);
    }

}
