/*
 * Maps plain objects to SQLite rows by reflection. save, update and the object-based deletes read
 * every field declared on the object's runtime class. They use that class's simple name as the
 * table name and send each statement through SQLiteInstrumentation. Rows are matched on an integer
 * column found by name: the class simple name plus "UK" for update and delete, or clientId for
 * deleteExtended. Only Integer and String field values are written. The string-keyed helpers
 * beside them take table and column names directly.
 */
package com.normevo.miromarlbc.dao.sqlitedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DbOperations<T> implements GenericDao<T> {

    Context context;
    DBHelper dbHelper;

    /**
     * Matched against field names in deleteExtended, ignoring case, then used as written in its
     * where clause.
     */
    public final String CLIENT_FIELD = "clientId";

    public DbOperations(Context context) {
        this.context = context;
        dbHelper = DBHelper.getInstance(context);
    }

    public DBHelper getDbHelper() {
        return dbHelper;
    }

    public SQLiteDatabase getReadableDatabase() {
        return dbHelper.getReadableDatabase();
    }

    @Deprecated
    public void insertIntoTable(final String tableName, final ContentValues values) {
        // The row id from the insert is dropped, and nothing is returned to the caller.
        SQLiteDatabase db = getReadableDatabase();

        // Both branches issue the same insert; the first hands the handle to
        // SQLiteInstrumentation, which wraps the call.
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.insert(db, tableName, null, values);
        } else {
            db.insert(tableName, null, values);
        }
    }

    @Deprecated
    public Cursor getObject(String tableName, String whereKey, String whereValue) {
        SQLiteDatabase db = getReadableDatabase();
        // whereValue goes into the SQL as written, so text must come already quoted: whereKey
        // "code" and whereValue "'ab'" give select * from T where code='ab'.
        String query = "select * from " + tableName + " where " + whereKey + "=" + whereValue;

        if (db instanceof SQLiteDatabase) {
            return SQLiteInstrumentation.rawQuery(db, query, null);
        } else {
            return db.rawQuery(query, null);
        }
    }

    public boolean delete(final String tableName, final String whereKey, final String whereValue) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Built with no bound arguments, so "clientId" and "7" give clientId=7; the result is true
        // only when at least one row was removed.
        String whereArg = (whereKey + "=" + whereValue);
        int i;

        if (db instanceof SQLiteDatabase) {
            i = SQLiteInstrumentation.delete(db, tableName, whereArg, null);
        } else {
            i = db.delete(tableName, whereArg, null);
        }

        return i > 0;
    }

    @Override
    public void save(T t) {

        HashMap<String, Object> hmap = new HashMap<String, Object>();
        // getDeclaredFields returns the class's own fields, private and static ones included but
        // not inherited ones, so fields of a superclass never reach the row.
        Field[] fields = (t.getClass()).getDeclaredFields();
        for (Field f : fields) {
            f.setAccessible(true);
            try {
                hmap.put(f.getName(), f.get(t));
            } catch (IllegalAccessException e) {
                // A field that cannot be read is printed and skipped, which leaves it out of the
                // row.
                e.printStackTrace();
            }
        }

        ContentValues mValuesPill = new ContentValues();
        Set<Map.Entry<String, Object>> set = hmap.entrySet();
        for (Map.Entry<String, Object> me : set) {
            System.out.println("Key = " + me.getKey() + ", Value = " + me.getValue());
            // Primitive int fields arrive boxed as Integer and are kept. A null value, or a long,
            // boolean or other type, matches neither test and is left out, so that column takes
            // its default.
            if (me.getValue() instanceof Integer) {
                mValuesPill.put(me.getKey(), (Integer) me.getValue());
            } else if (me.getValue() instanceof String) {
                mValuesPill.put(me.getKey(), me.getValue() == null ? "" : (String) me.getValue());
            }
        }

        SQLiteDatabase db = getReadableDatabase();
        // A class named Client writes to table Client, so renaming the class changes the target
        // table.
        String tableName = t.getClass().getSimpleName();
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.insert(db, tableName, null, mValuesPill);
        } else {
            db.insert(tableName, null, mValuesPill);
        }

    }


    @Override
    public T read(T t) {
        SQLiteDatabase db = getReadableDatabase();
        // T is erased, so the cast checks nothing here; the value handed back is the Cursor over
        // all rows of the table named after the class.
        String query = "select * from " + t.getClass().getSimpleName();

        if (db instanceof SQLiteDatabase) {
            return (T) SQLiteInstrumentation.rawQuery(db, query, null);
        } else {
            return (T) db.rawQuery(query, null);
        }
    }

    @Override
    public T create(T t) {
        return null;
    }

    @Override
    public T update(T inObj) {

        // Stays 0 when no Integer field named <class>UK exists, ignoring case. For class Client
        // with clientUK=12, the update runs with where ClientUK=12.
        int intPkValue = 0;
        HashMap<String, Object> hmap = new HashMap<String, Object>();
        Field[] fields = (inObj.getClass()).getDeclaredFields();
        for (Field fld : fields) {
            fld.setAccessible(true);
            try {
                hmap.put(fld.getName(), fld.get(inObj));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        ContentValues toValuePairs = new ContentValues();
        Set<Map.Entry<String, Object>> set = hmap.entrySet();
        for (Map.Entry<String, Object> me : set) {
            System.out.println("Key = " + me.getKey() + ", Value = " + me.getValue());
            // the key column is named after the table with a "UK" suffix
            if (me.getKey().equalsIgnoreCase(inObj.getClass().getSimpleName() + "UK") && me.getValue() instanceof Integer) {
                intPkValue = (Integer) me.getValue();
            }
            // The key field itself is copied into the values too, so it is written back with the
            // same number.
            if (me.getValue() instanceof Integer) {
                toValuePairs.put(me.getKey(), (Integer) me.getValue());
            } else if (me.getValue() instanceof String) {
                toValuePairs.put(me.getKey(), me.getValue() == null ? "" : (String) me.getValue());
            }
        }

        // Any failure opening the database or updating is printed and swallowed, and null is
        // returned either way.
        try {
            SQLiteDatabase db = getReadableDatabase();
            String tableName = inObj.getClass().getSimpleName();
            String whereClause = inObj.getClass().getSimpleName() + "UK" + "=" + intPkValue;
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.update(db, tableName, toValuePairs, whereClause, null);
            } else {
                db.update(tableName, toValuePairs, whereClause, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void delete(T inObj) {
        if (inObj != null) {
            // Left at -1 when no Integer key field is found, which gives a where clause such as
            // ClientUK=-1.
            int intPkValue = -1;
            HashMap<String, Object> hmap = new HashMap<String, Object>();
            Field[] fields = (inObj.getClass()).getDeclaredFields();
            for (Field fld : fields) {
                fld.setAccessible(true);
                try {
                    hmap.put(fld.getName(), fld.get(inObj));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            Set<Map.Entry<String, Object>> set = hmap.entrySet();
            for (Map.Entry<String, Object> me : set) {
                System.out.println("Key = " + me.getKey() + ", Value = " + me.getValue());
                if (me.getKey().equalsIgnoreCase(inObj.getClass().getSimpleName() + "UK") && me.getValue() instanceof Integer) {
                    intPkValue = (Integer) me.getValue();
                }
            }
            System.out.println("Delete from " + inObj.getClass().getSimpleName() + " " + Integer.toString(intPkValue));
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String tableName = inObj.getClass().getSimpleName();
            String whereClause = inObj.getClass().getSimpleName() + "UK" + "=" + Integer.toString(intPkValue);
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.delete(db, tableName, whereClause, null);
            } else {
                db.delete(tableName, whereClause, null);
            }
        }

    }

    @Override
    public void deleteExtended(T inObj) {
        if (inObj != null) {
            try {
                int intPkValue = -1;
                HashMap<String, Object> hmap = new HashMap<String, Object>();
                Field[] fields = (inObj.getClass()).getDeclaredFields();
                for (Field fld : fields) {
                    fld.setAccessible(true);
                    try {
                        hmap.put(fld.getName(), fld.get(inObj));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                Set<Map.Entry<String, Object>> set = hmap.entrySet();
                for (Map.Entry<String, Object> me : set) {
                    System.out.println("Key = " + me.getKey() + ", Value = " + me.getValue());
                    // Unlike delete(T), the match is on clientId, so every row in the table
                    // sharing that client id is removed; clientId 5 gives clientId=5.
                    if (me.getKey().equalsIgnoreCase(CLIENT_FIELD) && me.getValue() instanceof Integer) {
                        intPkValue = (Integer) me.getValue();
                    }
                }
                System.out.println("Delete from " + inObj.getClass().getSimpleName() + " " + Integer.toString(intPkValue));
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                String tableName = inObj.getClass().getSimpleName();
                String whereClause = CLIENT_FIELD + "=" + Integer.toString(intPkValue);
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.delete(db, tableName, whereClause, null);
                } else {
                    db.delete(tableName, whereClause, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
