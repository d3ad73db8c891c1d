package com.talritix.assistant.model.entity.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValue extends BaseSugModel implements Serializable {

    @SerializedName(alternate = {"role_id"}, value = "app_type_name")
    public String key;

    @SerializedName(alternate = {"name"}, value = "display")
    public String name;
    public String type;

    @Override
    public String toString() {
        return this.name;
    }

    public KeyValue() {
    }

    public KeyValue(String str, String str2) {
        this.key = str;
        this.name = str2;
    }

    public KeyValue(String str, String str2, String str3) {
        this.key = str;
        this.name = str2;
        this.type = str3;
    }
}
