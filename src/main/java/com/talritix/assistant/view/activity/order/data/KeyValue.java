/*
 * Instances come from the constructors, or are parsed with a caller-supplied Gson from a JSON
 * string or an already parsed JsonObject. Operate extends this type to add display rules.
 */
package com.talritix.assistant.view.activity.order.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 开单表单里的一项选项：key 为提交的值，value 为显示的文字，type 标明来源（如 "member"）。
 */
public class KeyValue implements Serializable {

    public String key;
    public String value;
    public String type;
    /** 右侧附加文字（联想列表里显示在右边）。 */
    public String rightValue;
    /** 内容是否由联想列表选中。 */
    public boolean mSelectSug;

    /**
     * The no-arg constructor lets Gson and subclasses such as Operate create instances; all fields
     * start null or false.
     */
    public KeyValue() {
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, String value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public static KeyValue objectFromData(Gson gson, String json) {
        return gson.fromJson(json, KeyValue.class);
    }

    /**
     * Overload for a JsonObject that is already parsed, so no string is parsed again.
     */
    public static KeyValue objectFromData(Gson gson, JsonObject jsonObject) {
        return gson.fromJson(jsonObject, KeyValue.class);
    }
}
