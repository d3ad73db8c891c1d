/*
 * Reads and changes the server's collection-QR setting and loads order pay data through GET
 * requests to /Order endpoints, handing results to a ValueCallback2. Each method builds a
 * parameter map, sends it and parses the JSON reply. errno 0 leads to onValue, and any other errno
 * passes the server's errmsg to onMessage. A reply that fails to parse, or lacks a field read with
 * a get method, lands in the catch and gives a fixed data-error message. A Volley transport error
 * gives a fixed connection message. No state is kept between calls.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.payment.QrPayCallbacks;
import com.talritix.manager.payment.SwitchCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.OrderPayInfoItem;
import com.talritix.manager.model.entity.pay.MkCollectionQrResponse;
import com.talritix.manager.network.ApiRequest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import assistant.common.util.gson.GsonProvider;

/**
 * Holds no fields; each call builds its own map and anonymous callbacks, so no call depends on an
 * earlier one and each reply reaches only the callback passed with it.
 */
public class MkCollectionModelImpl implements QrPayCallbacks.Action, SwitchCallbacks.Action {

    @Override
    public void onAction(final ValueCallback2 callback) {

        // An empty map: no values are sent, yet the map is still passed in the parameter slot.
        Map<String, String> params = new HashMap<>();

        new ApiRequest(Request.Method.GET, "/Order/getMkOnlinePaySetting", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {
                        // optJSONObject returns null when data is absent, so the next line throws
                        // and the catch reports the data-error message; a missing mkCollectionQr
                        // inside data gives an empty string instead.
                        JSONObject obj = json.optJSONObject("data");
                        callback.onValue(obj.optString("mkCollectionQr"));
                    } else {
                        String errorMessage = json.optString("errmsg");
                        callback.onMessage(errorMessage);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void onAction(String id, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);

        new ApiRequest(Request.Method.GET, "/Order/manyPay", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {
                        // payInfos is read as a string holding the array's JSON text and parsed by
                        // Gson; the TypeToken keeps the element type OrderPayInfoItem, which a
                        // bare ArrayList class would lose.
                        ArrayList<OrderPayInfoItem> payInfoItems = GsonProvider.getGson().fromJson(json.optJSONObject("data").optString("payInfos"), new TypeToken<ArrayList<OrderPayInfoItem>>() {
                        }.getType());
                        callback.onValue(payInfoItems);
                    } else {
                        String errorMessage = json.optString("errmsg");
                        callback.onMessage(errorMessage);
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();

    }

    @Override
    public void onActionWithId(String orderId, String fee, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // The fee string is sent unchanged under the key manyPay; no parsing or range check
        // happens here.
        params.put("manyPay", fee);

        new ApiRequest(Request.Method.GET, "/Order/mkCollectionQr", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {
                        // The whole data object, read back as JSON text, becomes one
                        // MkCollectionQrResponse.
                        MkCollectionQrResponse payInfoItems = GsonProvider.getGson().fromJson(json.optString("data"), MkCollectionQrResponse.class);
                        callback.onValue(payInfoItems);

                    } else {
                        String errorMessage = json.optString("errmsg");
                        callback.onMessage(errorMessage);
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void onToggleAction(boolean isOpen, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        // The flag travels as text: true becomes "1", false becomes "0".
        params.put("mkCollectionQr", isOpen ? "1" : "0");

        new ApiRequest(Request.Method.GET, "/Order/setMkCollectionQR", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {
                        // Success carries no payload, so onValue receives null and the caller must
                        // not expect a value.
                        callback.onValue(null);
                    } else {
                        String errorMessage = json.optString("errmsg");
                        callback.onMessage(errorMessage);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }
}
