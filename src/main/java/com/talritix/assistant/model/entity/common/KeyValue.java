/*
 * A key, name and optional type whose toString returns the name.
 */
package com.talritix.assistant.model.entity.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValue extends BaseSugModel implements Serializable {

    /**
     * Reads app_type_name or role_id into key, and writes app_type_name.
     */
    @SerializedName(alternate = {"role_id"}, value = "app_type_name")
    public String key;

    /**
     * Reads display or name into name, and writes display.
     */
    @SerializedName(alternate = {"name"}, value = "display")
    public String name;
    public String type;

    @Override
    public String toString() {
        return this.name;
    }

    public KeyValue() {
    }

    public KeyValue(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public KeyValue(String key, String name, String type) {
        this.key = key;
        this.name = name;
        this.type = type;
    }
}
