/*
 * Keeps a per-user most-recent list of company names in SQLite: the database name is company_ plus
 * the user name, addRecentCompany moves a name to the newest position, getRecentCompanies returns
 * the newest five, and clearRecentCompanies empties the table. Each method opens the database,
 * does its work and closes it.
 */
package com.talritix.manager.recent;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class CompanyHistoryDbHelper extends SQLiteOpenHelper {
    private static final String PREFIX = "company_";
    private static final int DATABASE_VERSION = 1;

    public CompanyHistoryDbHelper(Context context, String uname) {
        super(context, PREFIX + uname, null, DATABASE_VERSION);
    }
    
    public ArrayList<String> getRecentCompanies() {
        ArrayList<String> array = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Column 1 is company_name, with 0 being id; rows beyond the newest five stay in the table
        // but this query does not return them.
        Cursor cursor = db.rawQuery("select * from recent_company order by date desc limit 0, 5", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(1);
            array.add(name);
        }
        cursor.close();
        db.close();
        return array;
    }
    
    public void addRecentCompany(String name) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from recent_company where company_name = ?", new String[]{String.valueOf(name)});
        // Deleting any earlier row first keeps names unique, so re-adding an existing name
        // replaces it with a fresh timestamp and lifts it to the top.
        if (cursor.getCount() > 0) {
            db.delete("recent_company", "company_name = ?", new String[]{name});
        }
        cursor.close();
        // The timestamp is inlined in milliseconds while the name is bound as a parameter.
        String nAddSql = "insert into recent_company(company_name , date) values(?," + System.currentTimeMillis() + ")";
        db.execSQL(nAddSql, new Object[]{String.valueOf(name)});
        db.close();
    }

    public void clearRecentCompanies() {
        SQLiteDatabase db = getReadableDatabase();
        db.execSQL("delete from recent_company");
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("info", "create table");
        String sql = "CREATE TABLE IF NOT EXISTS recent_company (id integer primary key autoincrement, company_name varchar(40), date INTEGER)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
