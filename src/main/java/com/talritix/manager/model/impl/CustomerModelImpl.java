/*
 * Loads the customer list and customer bill summaries through ApiRequest and hands the parsed
 * entities to callbacks. Its replies are read through "status" and a nested "error"."code" instead
 * of "errno" and "errmsg", using getInt and getJSONObject, which throw when a key is missing. Any
 * such throw, a parse error or a transport error all reach the caller as the same connection
 * message, and transport errors are also logged. The class keeps no state.
 */
package com.talritix.manager.model.impl;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.entity.MMCustomer;
import com.talritix.manager.model.entity.MMCustomerAccount;
import com.talritix.manager.model.ContextResultCallback;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.print2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerModelImpl implements ContextResultCallback{

    @Override
    public void loadPageWithContext(Context context, final ListFlagCallback callback) {
        new ApiRequest(Request.Method.GET,
                "/customer_list",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject result = new JSONObject(s);
                            // getInt throws when "status" is missing or not numeric, so such a
                            // reply ends in the catch rather than being treated as success.
                            if (result.getInt("status") == 0) {
                                ArrayList<MMCustomer> items = new ArrayList<MMCustomer>();
                                // The array is read only when JsonUtils.hasJsonArray accepts
                                // "data"; otherwise an empty list is delivered.
                                if (JsonUtils.hasJsonArray(result, "data")){
                                    JSONArray array = result.getJSONArray("data");
                                    for (int i = 0 ; i < array.length() ; i++) {
                                        MMCustomer item = new MMCustomer();
                                        // The cast fails for a non-object element, and the catch
                                        // then drops the whole list in favour of the error
                                        // message.
                                        item.fromJson((JSONObject)array.opt(i));

                                        items.add(item);
                                    }
                                }

                                callback.onItems(items, true);

                            } else {
                                JSONObject errorObject = result.getJSONObject("error");
                                // The error "code" string is what the caller receives through
                                // onMessage, not a readable message.
                                String msg = errorObject.getString("code");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络连接不可用，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCustomerModel", "MMCustomerModel error" + error.toString());
                    }
                }, null, null).reload();
    }

    @Override
    public void queryWithContext(String startDate, String endDate, String customerId, Context context, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        // The endpoint depends on customerId: null gives "/customer_bill" with only the two dates,
        // while "42" gives "/customer_detail_bill" with customer_uid=42 added.
        String path = "/customer_bill";
        if (customerId != null) {
            params.put("customer_uid", customerId);
            path = "/customer_detail_bill";
        }

        new ApiRequest(Request.Method.GET,
                path,
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String s) {
                        try {
                            JSONObject result = new JSONObject(s);
                            if (result.getInt("status") == 0) {
                                // The account is created before the "data" check, so a success
                                // reply without "data" still delivers an empty account rather than
                                // null.
                                MMCustomerAccount item = new MMCustomerAccount();
                                if (JsonUtils.hasJsonObject(result, "data")) {
                                    item.fromJson(result.getJSONObject("data"));
                                }

                                callback.onValue(item);

                            } else {
                                JSONObject errorObject = result.getJSONObject("error");
                                String msg = errorObject.getString("code");
                                callback.onMessage(msg);
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络连接不可用，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCustomerModel", "MMCustomerModel error" + error.toString());
                    }
                }, params, null).reload();
    }
}
