/*
 * Loads the transit sheds for a destination city with a GET to /User/getTransitShed and gives the
 * list to a ListFlagCallback. The city id goes in ApiRequest's parameter map and reload() sends
 * the request. The whole reply is mapped to TransitShedItem.TransitShedResponse, whose data
 * becomes the item list; server, parse and connection failures are reported through onMessage.
 */
package com.talritix.manager.model.impl;

import assistant.common.util.gson.GsonProvider;
import com.android.volley.Request.Method;
import com.android.volley.VolleyError;
import com.talritix.manager.order.callback.ListCallbacks;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.TransitShedItem;
import com.talritix.manager.network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TransitShedModel implements ListCallbacks.Request {

    @Override
    public void requestList(String toCityId, final ListFlagCallback callback) {
        Map<String, String> optional = new HashMap<>();

        optional.put("toCityId", toCityId);

        new ApiRequest(
                Method.GET, "/User/getTransitShed",
                new ApiRequest.ResponseCallback()
                {
                    @Override
                    public void onResult(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.getInt("errno") == 0) {
                                // The parsed JSON is turned back into a string so Gson can map the
                                // full envelope. The has-more flag is always false because this
                                // list is never paged.
                                callback.onItems(GsonProvider.getGson().fromJson(result.toString(), TransitShedItem.TransitShedResponse.class).getData(), false);
                            } else {
                                String msg = result.optString("errmsg");
                                // Any errno other than 0 forwards errmsg, or an empty string when
                                // it is missing.
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            // Covers unparsable JSON, a missing errno, Gson mapping errors, and
                            // exceptions thrown inside onItems.
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback()
                {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                },
                optional, null
        ).reload();
    }
}
