// Stand-in for ActiveAndroid's TableInfo: maps a Model subclass to its table (created on first use), its @Column fields to typed columns, and rows back to objects.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    public static final String ID = "Id";

    private static final Map<Class<?>, TableInfo> infos = new HashMap<>();

    private final Constructor<? extends Model> constructor;
    private final String name;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                // Fields whose type maps to no column type are skipped here, Model-typed fields
                // included, whereas ActiveAndroid stores a Model-typed field as an INTEGER column
                // holding the other row's Id.
                if (column == null || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                columns.put(TextUtils.isEmpty(column.name()) ? field.getName() : column.name(), field);
            }
        }
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    /** The table of a model class; its table is created in the database the first time. */
    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = infos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(info.name))
                    .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> column : info.columns.entrySet()) {
                sql.append(", ").append(quote(column.getKey())).append(' ').append(sqlType(column.getValue().getType()));
            }
            ActiveAndroid.getDatabase().execSQL(sql.append(')').toString());
            infos.put(type, info);
        }
        return info;
    }

    public String getTableName() {
        // Returns the name inside double quotes, whereas ActiveAndroid's getTableName returns it
        // bare. Callers here put it straight into SQL.
        return quote(name);
    }

    static String quote(String identifier) {
        return '"' + identifier + '"';
    }

    private static String sqlType(Class<?> type) {
        TypeSerializer serializer = ActiveAndroid.serializers.get(type);
        if (serializer != null) {
            type = serializer.getSerializedType();
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
            return "TEXT";
        }
        return null;
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                Field field = column.getValue();
                Object value = field.get(model);
                TypeSerializer serializer = ActiveAndroid.serializers.get(field.getType());
                if (serializer != null) {
                    value = serializer.serialize(value);
                }
                String key = quote(column.getKey());
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(key, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    values.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof byte[]) {
                    values.put(key, (byte[]) value);
                } else if (value instanceof Enum) {
                    values.put(key, ((Enum<?>) value).name());
                } else {
                    values.put(key, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Model> T fromCursor(Cursor cursor) {
        try {
            T model = (T) constructor.newInstance();
            model.mId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                int index = cursor.getColumnIndex(column.getKey());
                if (index < 0) {
                    continue;
                }
                Field field = column.getValue();
                TypeSerializer serializer = ActiveAndroid.serializers.get(field.getType());
                Class<?> type = serializer != null ? serializer.getSerializedType() : field.getType();
                Object value = null;
                if (!cursor.isNull(index)) {
                    if (type == int.class || type == Integer.class) {
                        value = cursor.getInt(index);
                    } else if (type == long.class || type == Long.class) {
                        value = cursor.getLong(index);
                    } else if (type == short.class || type == Short.class) {
                        value = cursor.getShort(index);
                    } else if (type == byte.class || type == Byte.class) {
                        value = (byte) cursor.getInt(index);
                    } else if (type == boolean.class || type == Boolean.class) {
                        value = cursor.getInt(index) != 0;
                    } else if (type == float.class || type == Float.class) {
                        value = cursor.getFloat(index);
                    } else if (type == double.class || type == Double.class) {
                        value = cursor.getDouble(index);
                    } else if (type == byte[].class) {
                        value = cursor.getBlob(index);
                    } else if (type == char.class || type == Character.class) {
                        String text = cursor.getString(index);
                        value = text.isEmpty() ? null : text.charAt(0);
                    } else if (type.isEnum()) {
                        value = Enum.valueOf((Class<? extends Enum>) type, cursor.getString(index));
                    } else {
                        value = cursor.getString(index);
                    }
                }
                if (serializer != null) {
                    value = serializer.deserialize(value);
                }
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(model, value);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
