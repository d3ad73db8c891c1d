/*
 * Sends a user's feedback text, photo value and phone number to "/feedback" as a GET request and
 * reports the outcome through a TextCallback. The reply handler treats a "status" of 0 as success
 * and calls onComplete. Any other status passes the server's error code string to onMessage. Parse
 * exceptions and Volley errors each become a fixed message.
 */
package com.talritix.manager.model.impl;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.ContextOrderCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackModelImpl implements ContextOrderCallback {

    @Override
    public void queryOrdersWithContext(String feedback, final Context context, String photo, String phone, final TextCallback callback) {
        Map<String, String> param = new HashMap<String, String>() ;
        param.put("feedback", feedback);
        param.put("photo", photo);
        param.put("user_phone", phone);

        new ApiRequest(Request.Method.GET, "/feedback", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {

                    JSONObject jObject = new JSONObject(result);
                    // This endpoint reports its result in "status" rather than the "errno" field
                    // the other calls here read. getInt throws if the field is missing or not
                    // numeric, and that reply ends in the catch's data-error message.
                    int errno = jObject.getInt("status");
                    if (errno == 0) {

                        callback.onComplete();
                    } else {

                        // On failure the caller gets the raw "code" string, not a readable
                        // message. If the "error" object is missing, getJSONObject throws and the
                        // catch sends the fixed data-error message instead.
                        JSONObject error = jObject.getJSONObject("error");
                        String code = error.getString("code");
                        callback.onMessage(code);
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMFeedBackModelImpl", "MMFeedBackModelImpl error" + error.toString());
            }
        }, param, null).reload();
    }
}
