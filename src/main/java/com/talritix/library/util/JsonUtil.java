/*
 * Parses JSON text into a JSONObject and never returns null: empty input and malformed text both
 * give an empty object, so callers cannot tell them apart.
 */
package com.talritix.library.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 文本转 JSONObject，空文本或解析失败时返回空对象
 */
public class JsonUtil {

    public static JSONObject parseObject(String json) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject parse(String json) {
        return parseObject(json);
    }

    public static JSONObject toJsonObject(String json) {
        return parseObject(json);
    }
}
