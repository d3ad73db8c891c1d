/*
 * Holds the events table's schema version and column names as private static values set once when
 * the class loads. EventDBHelper reads them through the getters, passing the version to the open
 * helper and naming each column when it creates the table.
 */
package com.youzan.mobile.growinganalytics;

import org.jetbrains.annotations.NotNull;

public final class EventTableSchema {

    /**
     * Raising this value makes EventDBHelper drop and rebuild the events table on existing
     * installs, losing the stored rows.
     */
    private static int DB_VERSION;

    @NotNull
    private static String COLUMN_ID;

    @NotNull
    private static String COLUMN_DATA;

    @NotNull
    private static String COLUMN_CREATED_AT;

    @NotNull
    private static String COLUMN_DATA_LENGTH;

    @NotNull
    private static String COLUMN_IS_AUTO;

    @NotNull
    private static String COLUMN_IS_DEBUG;

    @NotNull
    private static String COLUMN_TYPE;

    static {
        DB_VERSION = 2;
        // Renaming a column here leaves existing tables unchanged unless DB_VERSION is also
        // raised, since creation skips a table that already exists.
        COLUMN_ID = "_id";
        COLUMN_DATA = "data";
        COLUMN_CREATED_AT = "created_at";
        COLUMN_DATA_LENGTH = "data_length";
        COLUMN_IS_AUTO = "is_auto";
        COLUMN_IS_DEBUG = "is_debug";
        COLUMN_TYPE = "type";
    }

    @NotNull
    public static final String getColumnCreatedAt() {
        return EventTableSchema.COLUMN_CREATED_AT;
    }

    @NotNull
    public static final String getColumnData() {
        return EventTableSchema.COLUMN_DATA;
    }

    public static final int getDB_VERSION() {
        return EventTableSchema.DB_VERSION;
    }

    @NotNull
    public static final String getColumnDataLength() {
        return EventTableSchema.COLUMN_DATA_LENGTH;
    }

    @NotNull
    public static final String getColumnIsDebug() {
        return EventTableSchema.COLUMN_IS_DEBUG;
    }

    @NotNull
    public static final String getColumnIsAuto() {
        return EventTableSchema.COLUMN_IS_AUTO;
    }


    @NotNull
    public static final String getColumnId() {
        return EventTableSchema.COLUMN_ID;
    }

    @NotNull
    public static final String getColumnType() {
        return EventTableSchema.COLUMN_TYPE;
    }
}
