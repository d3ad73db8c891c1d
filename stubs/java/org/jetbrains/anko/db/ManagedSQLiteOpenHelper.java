// Stand-in for anko-sqlite's ManagedSQLiteOpenHelper (org.jetbrains.anko.db): an SQLiteOpenHelper opened by name and version.
package org.jetbrains.anko.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class ManagedSQLiteOpenHelper extends SQLiteOpenHelper {

    public ManagedSQLiteOpenHelper(Context ctx, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(ctx, name, factory, version);
    }
}
