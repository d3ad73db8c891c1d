// Stand-in for ActiveAndroid's From: the table, WHERE clauses (values bound as parameters), ORDER BY, LIMIT and OFFSET of a Select or Delete, and running it.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and runs a SELECT or DELETE on the Model's table, with WHERE clauses joined by AND and
 * their arguments bound as strings; unlike ActiveAndroid's From, it offers no join, group-by or
 * having clauses.
 */
public final class From {

    private final Class<? extends Model> type;
    private final boolean select;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;
    private String limit;
    private String offset;

    From(Class<? extends Model> type, boolean select) {
        this.type = type;
        this.select = select;
    }

    public From where(String clause, Object... args) {
        return and(clause, args);
    }

    public From and(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object arg : args) {
            if (arg instanceof Boolean) {
                arguments.add((Boolean) arg ? "1" : "0");
            } else if (arg instanceof Model) {
                arguments.add(String.valueOf(((Model) arg).getId()));
            } else if (arg instanceof Enum) {
                arguments.add(((Enum<?>) arg).name());
            } else {
                arguments.add(String.valueOf(arg));
            }
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        return limit(String.valueOf(limit));
    }

    public From limit(String limit) {
        this.limit = limit;
        return this;
    }

    public From offset(int offset) {
        return offset(String.valueOf(offset));
    }

    public From offset(String offset) {
        this.offset = offset;
        return this;
    }

    /** Rows of a Select as model objects; a Delete is run and gives null. */
    public <T extends Model> List<T> execute() {
        TableInfo info = TableInfo.of(type);
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String[] args = arguments.toArray(new String[0]);
        if (!select) {
            // A Delete here sends no content-change notification, unlike ActiveAndroid, which
            // notifies the table's content URI after deleting.
            db.execSQL("DELETE FROM " + info.getTableName() + whereSql(), args);
            return null;
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(info.getTableName()).append(whereSql());
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        if (offset != null) {
            sql.append(" OFFSET ").append(offset);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), args);
        try {
            while (cursor.moveToNext()) {
                result.add(info.<T>fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The first row of a Select, or null; a Delete is run and gives null. */
    public <T extends Model> T executeSingle() {
        if (select) {
            limit(1);
        }
        List<T> rows = execute();
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    public boolean exists() {
        return longQuery("SELECT EXISTS(SELECT 1 FROM " + TableInfo.of(type).getTableName() + whereSql() + ")") != 0;
    }

    public int count() {
        return (int) longQuery("SELECT COUNT(*) FROM " + TableInfo.of(type).getTableName() + whereSql());
    }

    private String whereSql() {
        return where.length() > 0 ? " WHERE " + where : "";
    }

    private long longQuery(String sql) {
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, arguments.toArray(new String[0]));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
