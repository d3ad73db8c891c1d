/*
 * Settlement line with balance, id and name. arrayLineListBeanFromData pulls one named array out
 * of a raw JSON object and maps it to a list of lines. It returns an empty list when the text or
 * key cannot be read as JSON.
 */
package com.talritix.assistant.model.entity.account;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LineListBean {

    @SerializedName("balance")
    public String balance;
    @SerializedName("line_id")
    public String lineId;
    @SerializedName("line_name")
    public String lineName;


    /**
     * Parses str as a JSON object, reads the value under keyName as text, and maps that text with
     * Gson into an ArrayList. For example, with str holding a line_list array of one entry and
     * keyName line_list, the result is a list of one LineListBean. Only JSONException is caught,
     * so a missing key or invalid str yields an empty list, while malformed array contents make
     * Gson throw out of the method.
     */
    public static List<LineListBean> arrayLineListBeanFromData(String str, String keyName) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // The anonymous TypeToken subclass keeps the generic element type that Gson needs at
            // runtime.
            Type listType = new TypeToken<ArrayList<LineListBean>>() {
            }.getType();
            // Uses a new default Gson instance here, not GsonProvider, so any settings on the
            // shared instance do not apply.
            return new Gson().fromJson(jsonObject.getString(keyName), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, so callers get an empty list instead of null.
        return new ArrayList<>();
    }
}
