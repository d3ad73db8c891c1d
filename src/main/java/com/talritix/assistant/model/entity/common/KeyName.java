/*
 * A key and name pair whose toString returns the name; Gson maps its fields by their Java names.
 */
package com.talritix.assistant.model.entity.common;

import assistant.common.util.gson.GsonProvider;

public class KeyName extends BaseSugModel {
    public String key;
    public String name;

    public KeyName(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public static KeyName obtainFromJson(String str) {
        return GsonProvider.getGson().fromJson(str, KeyName.class);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
