/*
 * Order number suggestion. arrayOrderNumSugBeanFromData pulls a list of these out of one field of
 * a JSON object, and toString returns orderNum.
 */
package com.talritix.assistant.model.entity.reimburse;

import com.talritix.assistant.model.entity.common.BaseSugModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderNumSugBean extends BaseSugModel {
    @SerializedName("od_id")
    public String odId;

    @SerializedName("order_num")
    public String orderNum;

    /**
     * Works the same way as the batch suggestion parser: org.json reads the wrapper object and
     * takes the field's value as text, then a new Gson parses that text with the TypeToken list
     * type. A bad wrapper or a missing field yields an empty list, but Gson's own parse errors are
     * not caught.
     */
    public static List<OrderNumSugBean> arrayOrderNumSugBeanFromData(String str, String field) {
        List<OrderNumSugBean> list;
        try {
            JSONObject object = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<OrderNumSugBean>>() {
            }.getType();
            list = new Gson().fromJson(object.getString(field), listType);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public String toString() {
        return orderNum;
    }
}
