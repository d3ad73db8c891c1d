/*
 * Drives a pay-password flow against three account endpoints: one asks whether a password is set,
 * one resets it, and one checks a candidate. Each success is wrapped in a UtilCallbacks.Pair whose
 * first value tags the call that produced it, so one ValueCallback2 can serve all three. Failures
 * go to onMessage as errmsg or as one of two fixed messages.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.talritix.manager.util.UtilCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.ApiRequest.ResponseCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The first UtilCallbacks.Pair argument is 3 in onAction, 1 in onActionWithId and 2 in onUpdate.
 * Whatever reads the result must stay in step with these values.
 */
public class PayPasswordImpl implements UtilCallbacks.Model {
    @Override
    public void onAction(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/Account/issetPayPassword", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Unlike the optInt used elsewhere, getInt throws when errno is missing or not
                    // a number, so such a reply takes the parse-error path instead of counting as
                    // success.
                    if (jsonObject.getInt("errno") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // isset is read with optInt, so a missing field becomes 0. A missing data
                        // object leaves data null, so calling optInt on it throws and the catch
                        // reports the parse-error message.
                        UtilCallbacks.Pair success = new UtilCallbacks.Pair(3, data.optInt("isset"));
                        callback.onValue(success);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), null, null).reload();
    }

    @Override
    public void onActionWithId(String password, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();

        // The password is sent as given, with no length or format check here.
        params.put("password", password);

        new ApiRequest(Request.Method.POST, "/Account/resetPayPassword", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getInt("errno") == 0) {
                        // Only errno is read from the reply; the second value is a constant 1.
                        UtilCallbacks.Pair success = new UtilCallbacks.Pair(1, 1);
                        callback.onValue(success);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }

            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), null, params).reload();
    }

    @Override
    public void onUpdate(String password, final ValueCallback2 callback) {
        HashMap<String, String> params = new HashMap<>();

        params.put("password", password);

        new ApiRequest(Request.Method.POST, "/Account/checkPayPassword", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getInt("errno") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // check defaults to 0 when absent, so a reply without it reads the same as
                        // an explicit 0.
                        UtilCallbacks.Pair success = new UtilCallbacks.Pair(2, data.optInt("check"));
                        callback.onValue(success);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }

                } catch (Exception e) {
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }

            }
        }, error -> callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"), null, params).reload();
    }
}
