// Stand-in for anko-sqlite's Database.kt helpers (org.jetbrains.anko.db): createTable and dropTable run their DDL on the given SQLiteDatabase.
package org.jetbrains.anko.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;

/**
 * Only createTable and dropTable are here; anko's Database.kt also holds insert, select, update,
 * delete and index helpers.
 */
public final class DatabaseKt {

    private DatabaseKt() {
    }

    @SafeVarargs
    public static void createTable(SQLiteDatabase db, String tableName, boolean ifNotExists, Pair<String, ? extends SqlType>... columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            sql.append("IF NOT EXISTS ");
        }
        sql.append('`').append(tableName.replace("`", "``")).append("`(");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns[i].getFirst()).append(' ').append(columns[i].getSecond().render());
        }
        db.execSQL(sql.append(");").toString());
    }

    public static void dropTable(SQLiteDatabase db, String tableName, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + '`' + tableName.replace("`", "``") + "`;");
    }
}
