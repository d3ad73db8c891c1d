/*
 * Opens and manages the SQLite database that stores analytics events in one events table. The
 * constructor resolves the database file on disk and loads the shared AnalyticsConfig, whose limit
 * the size check uses. The schema version and column names come from EventTableSchema. The table
 * is built on first creation and rebuilt from scratch on a version change.
 */
package com.youzan.mobile.growinganalytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import kotlin.TuplesKt;

import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper;
import org.jetbrains.anko.db.SqlTypesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class EventDBHelper extends ManagedSQLiteOpenHelper {

    private final AnalyticsConfig config;

    @NotNull
    private final File dbFile;

    @NotNull
    public final File getDBFile() {
        return this.dbFile;
    }

    public EventDBHelper(@NotNull Context ctx, @NotNull String dbName) {
        // Passing the schema version here makes the helper call onUpgrade when an installed
        // database carries an older version.
        super(ctx, dbName, null, EventTableSchema.getDB_VERSION());
        // The resolved file is what the size check measures and what deleteDatabase removes.
        dbFile = ctx.getDatabasePath(dbName);
        config = AnalyticsConfig.Companion.getInstance(ctx);
    }

    public final void deleteDatabase() {
        // Closing first releases the open connection before the file underneath it is deleted.
        this.close();
        dbFile.delete();
    }

    // True when the database file is missing or its size does not exceed the larger of
    // the free disk space and the configured limit.
    public final boolean belowMemThreshold() {
        if (!dbFile.exists()) {
            return true;
        }
        // Example: 500 MB usable and a 20 MB limit give a 500 MB bound, so a 30 MB file passes.
        long defFileSize = Math.max(dbFile.getUsableSpace(), config.getMinimumDatabaseLimit());
        return defFileSize >= dbFile.length();

    }

    @Override
    public void onCreate(@Nullable SQLiteDatabase database) {
        if (database != null) {
            // The table is created only if absent; data_length, is_auto and is_debug default to 0,
            // and type defaults to 1 and may be null.
            DatabaseKt.createTable(database, Table.EVENTS.getTableName(), true,
                    TuplesKt.to(EventTableSchema.getColumnId(), (SqlTypesKt.getINTEGER().plus(SqlTypesKt.getPRIMARY_KEY()).plus(SqlTypesKt.getAUTOINCREMENT()))),
                    TuplesKt.to(EventTableSchema.getColumnData(), (SqlTypesKt.getTEXT().plus(SqlTypesKt.getNOT_NULL()))),
                    TuplesKt.to(EventTableSchema.getColumnCreatedAt(), (SqlTypesKt.getINTEGER().plus(SqlTypesKt.getNOT_NULL()))),
                    TuplesKt.to(EventTableSchema.getColumnDataLength(), (SqlTypesKt.getINTEGER().plus(SqlTypesKt.getNOT_NULL()).plus(SqlTypesKt.DEFAULT("0")))),
                    TuplesKt.to(EventTableSchema.getColumnIsAuto(), (SqlTypesKt.getINTEGER().plus(SqlTypesKt.getNOT_NULL()).plus(SqlTypesKt.DEFAULT("0")))),
                    TuplesKt.to(EventTableSchema.getColumnIsDebug(), (SqlTypesKt.getINTEGER().plus(SqlTypesKt.getNOT_NULL()).plus(SqlTypesKt.DEFAULT("0")))),
                    TuplesKt.to(EventTableSchema.getColumnType(), (SqlTypesKt.getINTEGER().plus(SqlTypesKt.DEFAULT("1")))));
        }
    }

    @Override
    public void onUpgrade(@Nullable SQLiteDatabase database, int oldVersion, int newVersion) {
        if (database != null) {
            // Dropping and recreating discards every stored event on upgrade.
            DatabaseKt.dropTable(database, Table.EVENTS.getTableName(), true);
            onCreate(database);
        }
    }
}
