// Stand-in for ActiveAndroid's Model: a row of the table of its subclass, with an "Id" primary key; save inserts or updates, delete removes.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    Long mId;

    public Long getId() {
        return mId;
    }

    public Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (mId == null) {
            mId = db.insertOrThrow(info.getTableName(), null, info.toValues(this));
        } else {
            db.update(info.getTableName(), info.toValues(this), TableInfo.quote(TableInfo.ID) + " = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    public void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.getDatabase().delete(info.getTableName(), TableInfo.quote(TableInfo.ID) + " = ?", new String[]{mId.toString()});
        mId = null;
    }
}
