/*
 * A sub-order entry, an order number with a count that defaults to 1, which SettingsStore can
 * persist as JSON. toJSON writes the keys "orderNum" and "num", and fromJSON reads them back.
 */
package com.talritix.assistant.model.entity.suborder;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.util.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SubOrderItem implements SettingsStore.JsonModel {

    public String orderNum = "";
    public int num = 1;

    public SubOrderItem() {
    }

    public SubOrderItem(String orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public void fromJSON(String json) {
        JSONObject jsonObject;
        try {
            // On invalid JSON the JSONException is caught and both fields keep their previous
            // values.
            jsonObject = new JSONObject(json);
            orderNum = jsonObject.optString("orderNum", "");
            // The number is read as a string, so a stored 3 becomes "3" and then 3. A missing key
            // gives "", and parseInt throws NumberFormatException, which this catch does not
            // handle; orderNum has already been overwritten by then.
            num = Integer.parseInt(jsonObject.optString("num", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toJSON() {
        return toJSONObject().toString();
    }

    /**
     * Shared by toJSON; both keys are always written.
     */
    public JSONObject toJSONObject() {
        return new RequestParams()
                .put("orderNum", orderNum)
                .put("num", num)
                .toJson();
    }
}
