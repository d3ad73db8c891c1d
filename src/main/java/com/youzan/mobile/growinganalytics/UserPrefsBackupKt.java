package com.youzan.mobile.growinganalytics;

import android.content.SharedPreferences;

import com.talritix.library.util.CryptoUtil;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata(k = 2, mv = {1, 1, 7}, bv = {1, 0, 2}, d1 = "\0\u001c\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\u000e\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0001\u001a\u0014\u0010\u0005\u001a\u00020\u0006*\u00020\u00072\u0006\u0010\u0004\u001a\u00020\u0001H\u0002\u001a\u0014\u0010\b\u001a\u00020\u0003*\u00020\u00072\u0006\u0010\u0004\u001a\u00020\u0001H\u0002\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"BACKUP_DIR_NAME", "", "cleanBackup", "", "prefsName", "backupUserPrefs", "", "Landroid/content/SharedPreferences;", "writePrefsBy", "growing_analytics_release"})
public final class UserPrefsBackupKt {
    private static final String BACKUP_DIR_NAME = "yz_ana_bkp";

    // Accessor for the file-private backupUserPrefs.
    public static final void access$backupUserPrefs(@NotNull SharedPreferences receiver, @NotNull String prefsName) throws IOException, JSONException {
        backupUserPrefs(receiver, prefsName);
    }

    public static final boolean cleanBackup(@NotNull String prefsName) {
        return new BackupFileStore(BACKUP_DIR_NAME).exists(prefsName);
    }

    // Accessor for the file-private writePrefsBy.
    public static final boolean access$writePrefsBy(@NotNull SharedPreferences receiver, @NotNull String prefsName) throws FileNotFoundException, JSONException {
        return writePrefsBy(receiver, prefsName);
    }

    private static final void backupUserPrefs(@NotNull SharedPreferences receiver, String prefsName) throws IOException, JSONException {
        EntryJsonMapper entryJsonMapper = EntryJsonMapper.INSTANCE;
        BackupFileStore backupFileStore = new BackupFileStore(BACKUP_DIR_NAME);
        Map map = receiver.getAll();
        JSONArray rootArray = new JSONArray();
        Iterator iterator = map.entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if ((value instanceof Integer)) {
                    rootArray.put(entryJsonMapper.invoke(key, "Int", value.toString()));
                } else if ((value instanceof String)) {
                    rootArray.put(entryJsonMapper.invoke(key, "String", (String) value));
                } else if ((value instanceof Long)) {
                    rootArray.put(entryJsonMapper.invoke(key, "Long", value.toString()));
                } else if (value instanceof Boolean) {
                    rootArray.put(entryJsonMapper.invoke(key, "Boolean", Intrinsics.areEqual(value, Boolean.valueOf(true)) ? "true" : "false"));
                } else if ((value instanceof Float)) {
                    rootArray.put(entryJsonMapper.invoke(key, "Float", value.toString()));
                }
            } else {
                break;
            }
        }
        JSONObject kvObj = new JSONObject();
        kvObj.put("md5", CryptoUtil.md5(rootArray.toString()));
        kvObj.put("timestamp", System.currentTimeMillis());
        kvObj.put("data", rootArray);
        backupFileStore.write(prefsName, kvObj.toString());
    }

    private static final boolean writePrefsBy(@NotNull SharedPreferences receiver, String prefsName) throws FileNotFoundException, JSONException {
        BackupFileStore backupFileStore = new BackupFileStore(BACKUP_DIR_NAME);
        boolean hasBackup = false;
        String backupStr = backupFileStore.read(prefsName);
        if (backupStr != null) {
            hasBackup = true;
            final JSONArray jsonBackup = new JSONObject(backupStr).getJSONArray("data");
            SharedPreferences.Editor editor = receiver.edit();
            int length = jsonBackup.length();

            // Maps an index of the backup array to the entry stored there.
            @Metadata(k = 3, mv = {1, 1, 7}, bv = {1, 0, 2}, d1 = "\0\u0010\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u00012\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "Lorg/json/JSONObject;", "kotlin.jvm.PlatformType", "it", "", "invoke"})
            final class EntryAtIndex extends Lambda implements Function1 {
                EntryAtIndex() {
                    super(1);
                }

                @Override
                public Object invoke(Object index) {
                    return invoke(((Number) index).intValue());
                }

                public final JSONObject invoke(int index) {
                    try {
                        return jsonBackup.getJSONObject(index);
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Rethrows checked JSON exceptions without declaring them.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            Iterator iterator = SequencesKt.map(CollectionsKt.asSequence((Iterable) new IntRange(0, length - 1)), new EntryAtIndex()).iterator();
            while (iterator.hasNext()) {
                JSONObject jsonObject = (JSONObject) iterator.next();
                Object type = jsonObject.get("type");
                if (Intrinsics.areEqual(type, "Int")) {
                    editor.putInt(jsonObject.getString("key"), jsonObject.getInt("data"));
                } else if (Intrinsics.areEqual(type, "String")) {
                    editor.putString(jsonObject.getString("key"), jsonObject.getString("data"));
                } else if (Intrinsics.areEqual(type, "Long")) {
                    editor.putLong(jsonObject.getString("key"), jsonObject.getLong("data"));
                } else if (Intrinsics.areEqual(type, "Boolean")) {
                    editor.putBoolean(jsonObject.getString("key"), jsonObject.getBoolean("data"));
                } else if (Intrinsics.areEqual(type, "Float")) {
                    editor.putFloat(jsonObject.getString("key"), Float.parseFloat(jsonObject.getString("data")));
                }
            }
            editor.apply();
        }
        return hasBackup;
    }
}
