/*
 * Enum of named tables; each constant carries the name string that getTableName returns, for
 * example EVENTS gives "events".
 */
package com.youzan.mobile.growinganalytics;

import org.jetbrains.annotations.NotNull;

public enum Table {
    EVENTS("events");

    @NotNull
    private final String tableName;

    Table(@NotNull String tableName) {
        this.tableName = tableName;
    }

    @NotNull
    public final String getTableName() {
        return this.tableName;
    }
}
