/*
 * Sends the three request-record calls behind the ObjectCallbacks, ConfirmCallbacks and
 * ModifyVerifyCallbacks interfaces, each keyed by a req_id. Every method packs its arguments into
 * the single req_data parameter, sends a GET through ApiRequest and answers through one
 * ValueCallback2. requestObject goes to /Order/confirmReq, requestConfirm to /Order/rejectReq and
 * requestVerify to /Order/reqInfo. The first two pass back the raw data object, and the third
 * wraps it in MMModifyVerify. No fields are kept, so the calls do not depend on each other.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.order.callback.ConfirmCallbacks;
import com.talritix.manager.order.callback.ModifyVerifyCallbacks;
import com.talritix.manager.order.callback.ObjectCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.order.MMModifyVerify;
import com.talritix.manager.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles the request operations for confirm, reject and verify. Each one sends req_data as a JSON
 * string built with String.format; the ids are inserted without escaping, the opinion is quoted.
 */
public class OrderReqModel implements ObjectCallbacks.Request, ConfirmCallbacks.Request,
        ModifyVerifyCallbacks.Request {

    @Override
    public void requestObject(String req_id, final ValueCallback2 callback2) {
        Map<String, String> param = new HashMap<>();
        // For req_id A12 this gives {"req_id":"A12"}.
        param.put("req_data", String.format("{\"req_id\":\"%s\"}", req_id));
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Order/confirmReq", new
                ApiRequest.ResponseCallback() {

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // Success may come without data, and then null is delivered. optJSONObject
                        // also returns null when data is present but is not an object.
                        JSONObject object = jsonObject.has("data") ?
                                jsonObject.optJSONObject("data") : null;
                        // The caller receives a raw JSONObject and must read its fields itself.
                        callback2.onValue(object);
                    } else {
                        String errMsg = jsonObject.optString("errmsg");
                        callback2.onMessage(errMsg);
                    }
                } catch (Exception e) {
                    // Any exception from parsing, or from the caller's own onValue, ends here with
                    // the fixed data-error message.
                    callback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                // Transport failures are reported with a fixed connection message; the VolleyError
                // details are dropped.
                callback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null);
        request.reload();
    }

    @Override
    public void requestConfirm(String req_id, String opinion, final ValueCallback2 callback2) {
        Map<String, String> param = new HashMap<>();
        // JSONObject.quote adds the surrounding quotes and escapes inner characters. For example,
        // an opinion of say "no" becomes "say \"no\"" inside req_data.
        param.put("req_data", String.format("{\"req_id\":\"%s\",\"opinion\":%s}", req_id,
                JSONObject.quote(opinion)));
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Order/rejectReq", new
                ApiRequest.ResponseCallback() {

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // Same handling as requestObject: a missing or non-object data field
                        // delivers null.
                        JSONObject object = jsonObject.has("data") ?
                                jsonObject.optJSONObject("data") : null;
                        callback2.onValue(object);
                    } else {
                        String errMsg = jsonObject.optString("errmsg");
                        callback2.onMessage(errMsg);
                    }
                } catch (Exception e) {
                    callback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                callback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null);
        request.reload();
    }

    @Override
    public void requestVerify(String req_id, final ValueCallback2 callback2) {
        Map<String, String> param = new HashMap<>();
        // The audit-check flag is always sent as the string "1". For req_id A12 the parameter is
        // {"req_id":"A12","with_audit_check":"1"}.
        param.put("req_data", String.format("{\"req_id\":\"%s\",\"with_audit_check\":\"1\"}",
                req_id));
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Order/reqInfo", new
                ApiRequest.ResponseCallback() {

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // fromJSON receives null when data is absent or is not an object; whatever
                        // it returns is what the caller gets.
                        MMModifyVerify mmVerify = new MMModifyVerify().fromJSON
                                (jsonObject.optJSONObject("data"));
                        callback2.onValue(mmVerify);
                    } else {
                        String errMsg = jsonObject.optString("errmsg");
                        callback2.onMessage(errMsg);
                    }
                } catch (Exception e) {
                    callback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                callback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null);
        request.reload();
    }
}
