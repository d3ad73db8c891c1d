package com.talritix.assistant.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * 搜索历史存储
 */
public class SearchHistoryDb extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String NAME_PREFIX = "waybill_search_text_";

    public SearchHistoryDb(Context context, String uid) {
        super(context, NAME_PREFIX + uid, null, DB_VERSION);
    }

    public ArrayList<String> getRecentSearches() {
        ArrayList<String> texts = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select * from recent_shipper_waybill_search order by date desc limit 0, 10";
        Cursor cursor = db.rawQuery(selectQuery, null);

        while (cursor.moveToNext()) {
            texts.add(cursor.getString(1));
        }

        cursor.close();
        db.close();

        return texts;
    }

    public void saveSearch(String word) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from recent_shipper_waybill_search where search_text = ?", new String[] {String.valueOf(word)});

        long currentTime = System.currentTimeMillis();
        if (cursor.getCount() > 0) {
            db.delete("recent_shipper_waybill_search", "search_text = ?", new String[] {word});
        }
        db.execSQL("insert into recent_shipper_waybill_search(search_text , date) values(?, ?)", new Object[] {String.valueOf(word), currentTime});
        db.close();
    }

    public void clearHistory() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from recent_shipper_waybill_search");
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("info", "create table");
        String createRecent = "CREATE TABLE IF NOT EXISTS recent_shipper_waybill_search " +
                "(id integer primary key autoincrement, search_text varchar(40), date INTEGER)";
        db.execSQL(createRecent);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
