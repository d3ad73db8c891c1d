/*
 * Suggestion entry for a car batch. toString returns carBatch, so string conversions of an entry
 * show the batch text.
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

public class BatchSugBean extends BaseSugModel {
    @SerializedName("id")
    public String id;

    @SerializedName("car_batch")
    public String carBatch;

    @SerializedName("truck_t")
    public String truckT;

    @SerializedName("arr_t")
    public String arrT;

    /**
     * Reads str as a JSON object and parses the value under field as a list; org.json's getString
     * turns a nested array into its JSON text, which Gson then reads. If str is not a JSON object
     * or field is absent, the JSONException is caught and an empty list is returned. Malformed
     * array text instead raises Gson's unchecked exception, which is not caught here.
     */
    public static List<BatchSugBean> arrayBatchSugBeanFromData(String str, String field) {
        List<BatchSugBean> list;
        try {
            JSONObject object = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<BatchSugBean>>() {}.getType();
            list = new Gson().fromJson(object.getString(field), listType);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public String toString() {
        return carBatch;
    }
}
