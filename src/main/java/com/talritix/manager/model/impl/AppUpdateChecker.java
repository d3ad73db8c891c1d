/*
 * Asks the server whether an app update exists and hands the result to a ValueCallback2. On
 * success the response's data object goes back as a JSON string; otherwise the caller gets a
 * message.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.report.ReportCallbacks.ReportLoader;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.ApiRequest.ResponseCallback;

import java.util.HashMap;

import org.json.JSONObject;

public class AppUpdateChecker implements ReportLoader {

    @Override
    public void loadReport(final ValueCallback2 callback) {
        // Empty map: the request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Login/checkAppUpdate", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 when errno is absent, so a reply without errno is treated as
                    // success.
                    if (jsonObject.optInt("errno") == 0) {
                        // getJSONObject throws when data is missing or is not an object, and the
                        // catch below then reports the fixed parse-error message instead.
                        callback.onValue(jsonObject.getJSONObject("data").toString());
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("\u7f51\u7edc\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // Transport failures get their own fixed message, separate from the parse-error
                // one.
                callback.onMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        }, params, null).reload();
    }
}
