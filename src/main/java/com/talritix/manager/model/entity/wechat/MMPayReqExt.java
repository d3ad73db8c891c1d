/*
 * Carries a record id, a payment type and a shipper flag as a JSON string. fromString fills the
 * fields from such text and toString writes the same three keys back out, so the two round-trip.
 */
package com.talritix.manager.model.entity.wechat;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * description: 用于微信支付传值
 */
public class MMPayReqExt extends MMModel {

    private String recordId = "";  // 单据id
    private String payForType = "";
    private Boolean isToShipper = false;

    public MMPayReqExt fromString(String strJson) {

        // Null or empty input leaves the fields untouched, and malformed JSON is logged and also
        // leaves them as they were. A missing key resets its field to the fallback given in its
        // opt call.
        if (!TextUtils.isEmpty(strJson)) {
            try {
                JSONObject jsonObj = new JSONObject(strJson);
                recordId = jsonObj.optString("recordId", "");
                payForType = jsonObj.optString("payForType", "");
                isToShipper = jsonObj.optBoolean("isToShipper",false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    public String toString() {

        // If the stringer throws, the result falls back to an empty JSON object instead of a
        // partial string.
        String strJson = "{}";
        try {
            strJson = new JSONStringer().object()
                    .key("recordId").value(recordId)
                    .key("payForType").value(payForType)
                    .key("isToShipper").value(isToShipper)
                    .endObject().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strJson;
    }
}
