/*
 * Implements NoticeApi by sending GET requests through ApiRequest and turning each JSON reply into
 * callback calls. Every method builds a parameter map, passes it with a response handler and an
 * error handler to a new ApiRequest, then calls reload() on it. A reply with errno 0 is parsed
 * into MMSMSInfo or MMVehicle entities. Any other errno sends the server's errmsg to onMessage. A
 * parse failure sends one fixed error message, and a Volley transport error sends another.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.entity.MMSMSInfo;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.NoticeApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.base.BaseModel;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsModelImpl extends BaseModel implements NoticeApi {

    @Override
    public void sendNotice(String smsType, String carBatch, final ValueCallback2 callback) {
        Map<String, String> params  = new HashMap<>();

        // The request goes to /Redirect/index, and these three module, controller and action keys
        // pick the server action the redirect runs.
        params.put("module_r", "Ucmm");
        params.put("controller_r", "SMS");
        params.put("action_r", "abstract_phone");

        // Empty or null filters are left out of the map, so the server gets no key at all for them
        // rather than an empty value.
        if (!TextUtils.isEmpty(smsType))
            params.put("sms_type", smsType);
        if (!TextUtils.isEmpty(carBatch))
            params.put("car_batch", carBatch);

        new ApiRequest(Request.Method.GET, "/Redirect/index", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                // getInt("errno") throws if the key is missing or not numeric, and that lands in
                // the catch below. The catch also covers exceptions thrown from inside
                // callback.onValue, which then reach onMessage as a data error.
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("errno") == 0) {
                        final MMSMSInfo info = new MMSMSInfo();
                        info.fromJson(json.optJSONObject("data"));
                        callback.onValue(info);
                    } else {
                        // optString returns an empty string when errmsg is absent, so onMessage
                        // may get "".
                        callback.onMessage(json.optString("errmsg"));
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
    public void sendNoticeList(String query, String type, final ListFlagCallback callback) {
        Map<String, String> params  = new HashMap<>();

        params.put("module_r", "Ucmm");
        params.put("controller_r", "Driver");
        params.put("action_r", "truckRecordSug");

        if (!TextUtils.isEmpty(query))
            params.put("query", query);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);

        new ApiRequest(Request.Method.GET, "/Driver/truckRecordSug", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("errno") == 0) {
                        ArrayList<MMVehicle> list = new ArrayList<>();
                        // A missing or non-array data field leaves the list empty, and onItems is
                        // still called. optJSONObject yields null for non-object elements, and
                        // each one is still handed to fromJson and added to the list.
                        JSONArray array = json.optJSONArray("data");
                        if (array != null) {
                            for (int i = 0, max = array.length(); i < max; i++) {
                                final MMVehicle item = new MMVehicle();
                                item.fromJson(array.optJSONObject(i));
                                list.add(item);
                            }
                        }
                        // The flag passed with the items is true on every successful reply.
                        callback.onItems(list, true);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
    public void sendNoticeDetailed(String smsType, String carBatch, String smsNum, String currPrice,
                                   String text, final ValueCallback2 callback) {
        Map<String, String> params  = new HashMap<>();

        params.put("module_r", "Ucmm");
        params.put("controller_r", "SMS");
        params.put("action_r", "confirmSMS");

        params.put("sms_type", smsType);
        params.put("car_batch", carBatch);
        params.put("sms_num", smsNum);
        params.put("curr_price", currPrice);
        params.put("text", text);

        new ApiRequest(Request.Method.GET, "/Redirect/index", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("errno") == 0) {
                        // A successful confirmation carries no payload, so onValue gets null and
                        // callers must not dereference the value.
                        callback.onValue(null);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
    public void recallNotice(String phoneNum, String text, final ValueCallback2 callback) {
        Map<String, String> params  = new HashMap<>();

        params.put("module_r", "Ucmm");
        params.put("controller_r", "SMS");
        params.put("action_r", "checkSMS");

        params.put("phone_num", phoneNum);
        params.put("text", text);

        new ApiRequest(Request.Method.GET, "/Redirect/index", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // info is created before branching so both value branches can use it.
                    MMSMSInfo info = new MMSMSInfo();
                    if (json.getInt("errno") == 0) {
                        info.fromJson(json.optJSONObject("data"));
                        callback.onValue(info);
                    } else if(json.getInt("errno") == -40){
                        info.setNeedRecharge(true);
                        callback.onValue(info);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
    public void recallNoticeList(String page, String count, final ListFlagCallback callback) {
        Map<String, String> params  = new HashMap<>();

        params.put("page", page);
        params.put("count", count);

        new ApiRequest(Request.Method.GET, "/SMS/history", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("errno") == 0) {
                        ArrayList<MMSMSInfo> list = new ArrayList<>();
                        // The list sits one level deeper than in sendNoticeList, at data.sms_list.
                        // If either level is missing, onItems receives an empty list; for example,
                        // {"errno":0,"data":{}} yields zero items.
                        JSONObject datajs = json.optJSONObject("data");
                        if (datajs != null) {
                            JSONArray array = datajs.optJSONArray("sms_list");
                            if (array != null) {
                                for (int i = 0, max = array.length(); i < max; i++) {
                                    final MMSMSInfo item = new MMSMSInfo();
                                    item.fromJson(array.optJSONObject(i));
                                    list.add(item);
                                }
                            }
                        }
                        callback.onItems(list, true);
                    } else {
                        callback.onMessage(json.optString("errmsg"));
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
