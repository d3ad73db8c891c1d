/*
 * Opens the app's SQLite database named city and creates its recentcity table of names and
 * timestamps; the helper defines only the schema, with no read or write methods of its own.
 */
package com.talritix.manager.recent;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CityHistoryDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "city";
    private static final int DATABASE_VERSION = 1;

    public CityHistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is first created; IF NOT EXISTS makes a repeat harmless.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("info", "create table");
        String sql = "CREATE TABLE IF NOT EXISTS recentcity (id integer primary key autoincrement, name varchar(40), date INTEGER)";
        db.execSQL(sql);
    }

    /**
     * Never called while DATABASE_VERSION stays 1, so the table is left as created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
