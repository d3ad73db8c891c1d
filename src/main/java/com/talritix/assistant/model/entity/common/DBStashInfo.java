/*
 * Stashes JSON strings in a local ActiveAndroid table, keyed by a uuid read from SettingsStore
 * together with a caller key, so stored data is scoped to that stored uuid. saveLocalData inserts
 * or updates, getLocalData reads and clearData deletes, and all three use the same where clause.
 */
package com.talritix.assistant.model.entity.common;

import assistant.common.storage.SettingsStore;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Delete;

@Table(name = "db_stash_info")
public class DBStashInfo extends Model {
    public static final String KEY_SUBORDER = "key_sub_order";

    @Column(name = "uuid")
    public String uuid;

    @Column(name = "key")
    public String key;

    @Column(name = "value")
    public String value;

    public static void clearData(String key) {
        new Delete().from(DBStashInfo.class).where("uuid = ? and key = ?", SettingsStore.getString("", "", "", new int[0]), key).execute();
    }

    public static DBStashInfo getLocalData(String key) {
        // Returns null when no row matches, because executeSingle yields nothing for an empty
        // result.
        return (DBStashInfo) new Select().from(DBStashInfo.class).where("uuid = ? and key = ?", SettingsStore.getString("", "", "", new int[0]), key).executeSingle();
    }

    public static void saveLocalData(String key, String json) {
        String uuid = SettingsStore.getString("", "", "", new int[0]);
        // Looking the row up first turns a repeat save into an update, so this method keeps one
        // row per uuid and key.
        DBStashInfo dbInfo = new Select().from(DBStashInfo.class).where("uuid = ? and key = ?", uuid, key).executeSingle();
        if (dbInfo == null) {
            dbInfo = new DBStashInfo();
            dbInfo.uuid = uuid;
            dbInfo.key = key;
        }
        // The value is overwritten on each save; no earlier value is kept.
        dbInfo.value = json;
        dbInfo.save();
    }
}
