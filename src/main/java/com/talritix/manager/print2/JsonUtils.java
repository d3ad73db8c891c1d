/*
 * Reports whether a JSON key holds an array or an object by calling the matching org.json getter
 * and treating a JSONException as false.
 */
package com.talritix.manager.print2;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class JsonUtils {

    public static boolean hasJsonArray(JSONObject jsonObject, String name) {
        try {
            // The getter throws when the key is missing or its value is not an array, so a key
            // holding a string yields false.
            jsonObject.getJSONArray(name);
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    public static boolean hasJsonObject(JSONObject jsonObject, String name) {
        try {
            jsonObject.getJSONObject(name);
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

}
