/*
 * Reads and writes the delivery setting through ApiRequest. requestShared fetches
 * "/Delivery/getDeliverySetting" and maps its "data" object to MMDistributeSetting with Gson,
 * while requestSharedById sends a caller-built JSON string to the set endpoint. Both treat "errno"
 * 0 as success and otherwise forward "errmsg"; parse failures and Volley errors report two
 * different fixed messages. No state is kept between calls.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.order.callback.SharedCallbacks;
import com.talritix.manager.model.entity.MMDistributeSetting;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import assistant.common.util.gson.GsonProvider;
import org.json.JSONObject;

public class DeliverySettingModelImpl implements SharedCallbacks.Request{

    @Override
    public void requestShared(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET,
                "/Delivery/getDeliverySetting",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject result = new JSONObject(s);
                            if (result.optInt("errno") == 0) {
                                // getJSONObject throws when "data" is missing, which ends in the
                                // data-error message; the object is turned back into text so Gson
                                // can map it onto the entity.
                                MMDistributeSetting setting = GsonProvider.getInstance()
                                        .fromJson(result.getJSONObject("data").toString(),
                                                MMDistributeSetting.class);
                                callback.onValue(setting);
                            } else {
                                String msg = result.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, null, null).reload();
    }

    @Override
    public void requestSharedById(String json, final ValueCallback2 callback) {
        // The setting must already be serialized by the caller; the string is sent unchanged under
        // "delivery_setting".
        Map<String, String> params = new HashMap<>();
        params.put("delivery_setting", json);

        new ApiRequest(Request.Method.GET,
                "/Delivery/setDeliverySetting",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject result = new JSONObject(s);
                            if (result.optInt("errno") == 0) {
                                // Success carries no payload: onValue receives null, so callers
                                // must take a null value as confirmation, not as missing data.
                                callback.onValue(null);
                            } else {
                                String msg = result.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null).reload();
    }

}
