/*
 * Reads the per-item failure list out of a response, where each entry pairs a number with a
 * message.
 */
package com.talritix.assistant.model.entity.reimburse;

import assistant.common.util.gson.GsonProvider;

import com.talritix.library.util.JsonUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReimburseFailedDetail {

    @SerializedName("number")
    public String number;
    @SerializedName("msg")
    public String msg;

    /**
     * Parses str as a JSON object and, if it has a failed_detail key, maps that value's text to a
     * list through Gson. Returns null when the key is absent or when any step throws.
     */
    public static ArrayList<ReimburseFailedDetail> parseFailedDetails(String str) {
        try {
            JSONObject json = JsonUtil.parseObject(str);
            if (json.has("failed_detail")) {
                return GsonProvider.getGson().fromJson(json.optString("failed_detail"), new TypeToken<ArrayList<ReimburseFailedDetail>>() {}.getType());
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

}
