package com.youzan.mobile.growinganalytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import kotlin.TuplesKt;

import org.jetbrains.anko.db.ManagedSQLiteOpenHelper;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens the events database by name and tracks its file so size checks and deletion act on the
 * same path.
 */
final class EventDBHelper extends ManagedSQLiteOpenHelper {

    private final AnalyticsConfig config;

    @NotNull
    private final File dbFile;

    @NotNull
    public final File getDBFile() {
        return this.dbFile;
    }

    public EventDBHelper(@NotNull Context ctx, @NotNull String dbName) {
        super(ctx, dbName, null, EventTableSchema.getDB_VERSION());
        // Resolved from the same name passed to super, so this is the file the helper opens.
        dbFile = ctx.getDatabasePath(dbName);
        config = AnalyticsConfig.Companion.getInstance(ctx);
    }

    public final void deleteDatabase() {
        // Closed first so no open handle keeps using the file after it is removed.
        this.close();
        dbFile.delete();
    }

    // True when the database file is missing or its size does not exceed the larger of
    // the free disk space and the configured limit.
    public final boolean belowMemThreshold() {
        if (!dbFile.exists()) {
            return true;
        }
        // The configured limit acts as a floor: with 50 MB usable and a 20 MB limit the allowed
        // size is 50 MB, with 5 MB usable it is 20 MB.
        long defFileSize = Math.max(dbFile.getUsableSpace(), config.getMinimumDatabaseLimit());
        return defFileSize >= dbFile.length();

    }

    @Override
    public void onCreate(@Nullable SQLiteDatabase database) {
        // A null database is ignored, so no table is created in that case.
        if (database != null) {
            org.b.a.c.i.a(database, Table.EVENTS.getTableName(), true,
                    TuplesKt.to(EventTableSchema.getColumnId(), (org.b.a.c.y.b().a(org.b.a.c.y.f()).a(org.b.a.c.y.h()))),
                    TuplesKt.to(EventTableSchema.getColumnData(), (org.b.a.c.y.d().a(org.b.a.c.y.g()))),
                    TuplesKt.to(EventTableSchema.getColumnCreatedAt(), (org.b.a.c.y.b().a(org.b.a.c.y.g()))),
                    TuplesKt.to(EventTableSchema.getColumnDataLength(), (org.b.a.c.y.b().a(org.b.a.c.y.g()).a(org.b.a.c.y.a("0")))),
                    TuplesKt.to(EventTableSchema.getColumnIsAuto(), (org.b.a.c.y.b().a(org.b.a.c.y.g()).a(org.b.a.c.y.a("0")))),
                    TuplesKt.to(EventTableSchema.getColumnIsDebug(), (org.b.a.c.y.b().a(org.b.a.c.y.g()).a(org.b.a.c.y.a("0")))),
                    TuplesKt.to(EventTableSchema.getColumnType(), (org.b.a.c.y.b().a(org.b.a.c.y.a("1")))));
        }
    }

    @Override
    public void onUpgrade(@Nullable SQLiteDatabase database, int oldVersion, int newVersion) {
        // Runs only when the stored version is below EventTableSchema's DB_VERSION, and does
        // nothing for a null database.
        if (database != null) {
            org.b.a.c.i.a(database, Table.EVENTS.getTableName(), true);
        }
    }
}
