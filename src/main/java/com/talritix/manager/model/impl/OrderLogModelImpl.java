/*
 * Writes one order log entry by POSTing the order id, type and content, nested under loginfo, to
 * /Log/setLog. The outcome goes to a TextCallback: onComplete on errno 0, a fixed message
 * otherwise.
 */
package com.talritix.manager.model.impl;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.ContextOrderListener;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderLogModelImpl implements ContextOrderListener {

    @Override
    public void queryOrdersWithTriple(String orderId, String type, String content, Context context, final TextCallback callback) {
        // Bracketed keys let the server build a nested loginfo structure.
        Map<String, String> params = new HashMap<>();
        // The target table name is fixed; only the three log fields vary per call.
        params.put("loginfo[table]", "orderlog");
        params.put("loginfo[log][orderId]", orderId);
        params.put("loginfo[log][thing]", content);
        params.put("loginfo[log][type]", type);

        // The map goes in the last argument with null before it, the reverse of the GET requests
        // in the other models.
        new ApiRequest(Request.Method.POST, "/Log/setLog", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {

                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        // A non-zero errno ignores any errmsg and gives the same data-error text
                        // as a parse failure.
                        callback.onMessage("网络数据错误，请稍后再试");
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
        }, null, params).reload();

    }
}
