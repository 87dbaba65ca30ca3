/*
 * Room database exposing MessagesDao, built lazily as one shared instance.
 */
package com.normevo.miromarlbc.dao.sqlitedb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.normevo.miromarlbc.dao.chat.MessagesDao;

public abstract class MessageDatabase extends RoomDatabase {

    private static volatile MessageDatabase INSTANCE;
    public abstract MessagesDao messagesDao();

    /**
     * Double-checked locking: the volatile INSTANCE and the second check inside the lock make
     * racing threads share one database. The application context keeps the instance from holding
     * the caller's context, and the file is named MessageDatabase.
     */
    public static MessageDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (MessageDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE =
                            Room.databaseBuilder(
                                    context.getApplicationContext(),
                                    MessageDatabase.class,
                                    MessageDatabase.class.getSimpleName())
                                    .build();
                }
            }
        }
        return INSTANCE;
    }
}
