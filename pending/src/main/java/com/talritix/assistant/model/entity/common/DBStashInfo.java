package com.talritix.assistant.model.entity.common;

import assistant.common.storage.SettingsStore;

import com.db.DbModel;
import com.db.annotation.DbColumn;
import com.db.annotation.DbTable;
import com.db.query.DbQueryBuilder;
import com.db.query.DeleteQuery;

@DbTable(name = "db_stash_info")
public class DBStashInfo extends DbModel {
    public static final String KEY_SUBORDER = "key_sub_order";

    @DbColumn(name = "uuid")
    public String uuid;

    @DbColumn(name = "key")
    public String key;

    @DbColumn(name = "value")
    public String value;

    public static void clearData(String key) {
        new DeleteQuery().from(DBStashInfo.class).where("uuid = ? and key = ?", SettingsStore.getString("", "", "", new int[0]), key).execute();
    }

    public static DBStashInfo getLocalData(String key) {
        return (DBStashInfo) new DbQueryBuilder().from(DBStashInfo.class).where("uuid = ? and key = ?", SettingsStore.getString("", "", "", new int[0]), key).first();
    }

    public static void saveLocalData(String key, String json) {
        String uuid = SettingsStore.getString("", "", "", new int[0]);
        DBStashInfo dbInfo = (DBStashInfo) new DbQueryBuilder().from(DBStashInfo.class).where("uuid = ? and key = ?", uuid, key).first();
        if (dbInfo == null) {
            dbInfo = new DBStashInfo();
            dbInfo.uuid = uuid;
            dbInfo.key = key;
        }
        dbInfo.value = json;
        dbInfo.save();
    }
}
