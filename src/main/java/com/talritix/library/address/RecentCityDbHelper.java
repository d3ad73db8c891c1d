/*
 * SQLite helper for the local "city" database. It holds the recentcity table, which the picker
 * reads for recent picks and writes on each selection. Version 1 only creates the table. onUpgrade
 * does nothing, so raising the version keeps the existing data as it is.
 */
package com.talritix.library.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RecentCityDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "city";
    private static final int DATABASE_VERSION = 1;

    public RecentCityDbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("info", "create table");
        // The date column holds System.currentTimeMillis() values and gives the newest-first order
        // of the history.
        db.execSQL("CREATE TABLE IF NOT EXISTS recentcity (id integer primary key autoincrement, name varchar(40), date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
