/*
 * Looks up the price-list point for a destination with a GET to /PriceSystem/getPriceList and
 * returns its id through a ValueCallback2. The destination id and name go in ApiRequest's
 * parameter map with a fixed type of co_point, and reload() sends it. A success reply yields one
 * id string; server errors, bad data and connection failures are reported through onMessage.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.android.volley.VolleyError;
import com.talritix.manager.order.callback.WaybillCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PriceListModel implements WaybillCallbacks.Request {
    @Override
    public void requestWaybill(final String pointID, final String pointName, final ValueCallback2 callback) {
        Map<String, String> optional = new HashMap<>();

        optional.put("dst_cid", pointID);
        optional.put("dst_cname", pointName);
        // The type is fixed, so this call only ever asks about point-type destinations.
        optional.put("type", "co_point");

        new ApiRequest(
                Method.GET, "/PriceSystem/getPriceList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String response) {
                        try {
                            JSONObject all = new JSONObject(response);

                            if (all.getInt("errno") == 0) {
                                // A missing "data" leaves this null, the next line throws, and the
                                // catch reports a data error.
                                JSONObject data = all.optJSONObject("data");
                                String id = data.optString("point_id");
                                // An empty or missing point_id falls back to the id passed in:
                                // with pointID "P1" and data {"point_id":""}, onValue gets "P1".
                                callback.onValue(TextUtils.isEmpty(id) ? pointID : id);
                            } else {
                                // Any errno other than 0 forwards errmsg, an empty string if the
                                // server sent none.
                                String msg = all.optString("errmsg");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                },
                optional, null).reload();
    }
}
