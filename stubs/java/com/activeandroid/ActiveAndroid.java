// Stand-in for ActiveAndroid: opens the app's SQLite database (name from AA_DB_NAME meta-data, default Application.db; serializers from AA_SERIALIZERS) and runs transactions on it.
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.activeandroid.serializer.TypeSerializer;

import java.util.HashMap;
import java.util.Map;

public final class ActiveAndroid {

    private static Context context;
    private static SQLiteDatabase database;
    static final Map<Class<?>, TypeSerializer> serializers = new HashMap<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context ctx) {
        if (context != null) {
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (Exception ignored) {
        }
        String name = meta != null ? meta.getString("AA_DB_NAME") : null;
        // ActiveAndroid opens the database through an SQLiteOpenHelper that applies AA_DB_VERSION
        // and migration scripts and creates every model's table up front. This stub opens the file
        // directly, and tables appear only through TableInfo.of.
        database = context.openOrCreateDatabase(TextUtils.isEmpty(name) ? "Application.db" : name, Context.MODE_PRIVATE, null);
        String names = meta != null ? meta.getString("AA_SERIALIZERS") : null;
        if (!TextUtils.isEmpty(names)) {
            for (String className : names.split(",")) {
                try {
                    TypeSerializer serializer = (TypeSerializer) Class.forName(className.trim()).newInstance();
                    serializers.put(serializer.getDeserializedType(), serializer);
                } catch (Exception e) {
                    throw new IllegalArgumentException("AA_SERIALIZERS: cannot create " + className, e);
                }
            }
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(context) has not been called");
        }
        return database;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
