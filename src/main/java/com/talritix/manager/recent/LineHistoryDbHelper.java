/*
 * Keeps a per-user most-recent list of start and destination City pairs in SQLite, each City
 * stored as Gson JSON text. addRecentLine moves a pair to the newest position, and getRecentLines
 * returns the newest five as maps. The database name is line_ plus the user name, and the schema
 * is at version 2.
 */
package com.talritix.manager.recent;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import assistant.common.util.gson.GsonProvider;

import com.talritix.library.address.City;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LineHistoryDbHelper extends SQLiteOpenHelper {
    private static final String PREFIX = "line_";
    private static final int DATABASE_VERSION = 2;
    Gson gson = GsonProvider.getGson();

    public LineHistoryDbHelper(Context context, String uname) {
        super(context, PREFIX + uname, null, DATABASE_VERSION);
    }
    
    public ArrayList<Map<String, City>> getRecentLines() {
        ArrayList<Map<String, City>> array = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Columns 1 and 2 hold the startCity and toCity JSON; older rows remain stored but are not
        // read.
        Cursor cursor = db.rawQuery("select * from recentline order by date desc limit 0, 5", null);
        while (cursor.moveToNext()) {
            City startCity = gson.fromJson(cursor.getString(1), City.class);
            City toCity = gson.fromJson(cursor.getString(2), City.class);
            // Each entry maps key start to the origin and key to to the destination.
            Map<String, City> map = new HashMap<>();
            map.put("start", startCity);
            map.put("to", toCity);
            array.add(map);
        }
        cursor.close();
        db.close();
        return array;
    }

    public void addRecentLine(City startCity, City toCity) {
        SQLiteDatabase db = getReadableDatabase();
        // Matching is by exact JSON text, so two City objects count as the same line only when
        // Gson serializes them identically.
        Cursor cursor = db.rawQuery("select * from recentline where startCity = ? and toCity= ?", new String[]{gson.toJson(startCity), gson.toJson(toCity)});
        if (cursor.getCount() > 0) {
            db.delete("recentline", "startCity = ? and toCity = ?", new String[]{gson.toJson(startCity),gson.toJson(toCity)});
        }
        cursor.close();
        // The current time in milliseconds is inlined as date, so the new row sorts first.
        String nAddSql = "insert into recentline(startCity , toCity , date) values(?, ?," + System.currentTimeMillis() + ")";
        db.execSQL(nAddSql, new Object[]{gson.toJson(startCity), gson.toJson(toCity)});
        db.close();
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("info", "create table");
        String sql = "CREATE TABLE IF NOT EXISTS recentline (id integer primary key autoincrement, startCity varchar(500), toCity varchar(500), date INTEGER)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 tables are dropped and rebuilt in the version 2 shape, discarding every stored
        // line; any other old version is left untouched.
        if(oldVersion==1) {
            //drop table
            String dSql = "DROP TABLE IF EXISTS recentline";
            //create new table
            String cSql = "CREATE TABLE IF NOT EXISTS recentline (id integer primary key autoincrement, startCity varchar(500), toCity varchar(500), date INTEGER)";

            db.execSQL(dSql);
            db.execSQL(cSql);
        }
    }
}
