/*
 * Wraps one org.json JSONObject. put, putOptional and their aliases fill it, and every build or
 * toJson variant returns it as a string or as the object itself. buildFieldQuery separately builds
 * a Gson query object.
 */
package com.talritix.assistant.util;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数：按键收集取值，拼成接口 req 里的 JSON。
 * put 的空值照样发出（JSON null），putOptional 的空值不发。
 */
public class RequestParams {

    private final JSONObject params = new JSONObject();

    public RequestParams put(String key, Object value) {
        try {
            // JSONObject.NULL keeps the key, so put("a", null) builds {"a":null}.
            params.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // On a JSONException the key is left out and the chain continues.
            e.printStackTrace();
        }
        return this;
    }

    public RequestParams add(String key, Object value) {
        return put(key, value);
    }

    public RequestParams append(String key, Object value) {
        return put(key, value);
    }

    public RequestParams putOptional(String key, Object value) {
        try {
            // putOpt skips the entry when the key or the value is null.
            params.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject toJson() {
        // The live object is returned, so later puts change what callers already hold.
        return params;
    }

    public JSONObject toJsonObject() {
        return toJson();
    }

    public JSONObject toJSONObject() {
        return toJson();
    }

    public JSONObject buildJson() {
        return toJson();
    }

    public String build() {
        return params.toString();
    }

    public String buildString() {
        return build();
    }

    public String toJsonString() {
        return build();
    }

    public String toJSONString() {
        return build();
    }

    public String getParams() {
        return build();
    }

    @Override
    public String toString() {
        return build();
    }

    /**
     * 字段取 "0" 或没有这个字段的查询条件。
     */
    public static JsonObject buildFieldQuery(String field) {
        // For field "status" the result is
        // {"status":"0","_logic":"or","0":{"status":"_EXIST_FIELD_","_logic":"not"}}.
        JsonObject query = new JsonObject();
        query.addProperty(field, "0");
        query.addProperty("_logic", "or");
        JsonObject empty = new JsonObject();
        empty.addProperty(field, "_EXIST_FIELD_");
        empty.addProperty("_logic", "not");
        query.add("0", empty);
        return query;
    }
}
