/*
 * Reads and writes the order-creation settings behind OrderCreateApi. One method fetches the
 * current settings, one uploads a whole settings object, and one posts single settings fields
 * along with a selection flag for each payment method. Each method fills a string map, gives it to
 * a new ApiRequest with a response callback and an error callback, and starts it with reload(), so
 * results come back only through the callback. All three read the reply the same way: errno 0 is
 * success, any other errno passes on the server's errmsg, and unparsable replies or transport
 * failures give fixed messages. No state is kept between calls.
 */
package com.talritix.manager.model.impl;

import assistant.common.util.gson.GsonProvider;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.OrderCreateApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.entity.PaymentMethod;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.print2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderCreateCfgModel implements OrderCreateApi {

    @Override
    public void cancelCreate(final ValueCallback2 callback2) {
        // The map stays empty, so this GET sends no parameters of its own.
        Map<String, String> map = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Order/fetchOrderCreateCfg", new ApiRequest
                .ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws when errno is missing or not a number, which lands in the
                    // catch below and reports the data-error message.
                    if (jsonObject.getInt("errno") == 0) {
                        // A default-constructed config is delivered when the reply has no data
                        // object, so onValue always gets a non-null value on success.
                        MMOrderCreateCfg cfg = new MMOrderCreateCfg();
                        if (JsonUtils.hasJsonObject(jsonObject, "data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // create_cfg must exist inside data; if it is missing, getJSONObject
                            // throws and the caller gets the data-error message instead of a
                            // value.
                            JSONObject list = data.getJSONObject("create_cfg");
                            cfg = MMOrderCreateCfg.objectFromData(list.toString());
                        }
                        callback2.onValue(cfg);
                    } else {
                        String errMsg = jsonObject.optString("errmsg");
                        callback2.onMessage(errMsg);
                    }
                } catch (Exception e) {
                    // Also catches exceptions thrown by objectFromData or by the caller's own
                    // onValue, which then see a fixed data-error message.
                    callback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                // Transport failures reported by Volley produce a fixed connection message; the
                // VolleyError itself is not passed on.
                callback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    @Override
    public void createOrder(MMOrderCreateCfg table, final TextCallback callback) {
        Map<String, String> map = new HashMap<>();
        // The config's map form from tran2map is serialized into one JSON string and sent under
        // the single key cfg, not as separate fields.
        Map<String, String> sub = table.tran2map(table);

        GsonProvider.getGson().toJson(map);
        map.put("cfg", GsonProvider.getGson().toJson(sub));

        new ApiRequest(Request.Method.GET, "/Order/uploadOrderCreateCfg", new ApiRequest
                .ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // Success carries no payload; the caller is only told that the call
                        // completed.
                        callback.onComplete();
                    } else {
                        String errMsg = jsonObject.optString("errmsg");
                        callback.onMessage(errMsg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    @Override
    public void createOrderWithPayments(String startCity, String paymentMode, String ceeMode,
                                        String toGoodsName, String defaultGoodsNum,
                                        String receiptNum, String goodsValue,
                                        String toCityPos, ArrayList<PaymentMethod> listArray,
                                        final TextCallback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("startCity", startCity);
        // The value "-1" means no choice, so the key is left out rather than sent. paymentMode and
        // ceeMode must be non-null, because equals is called on them.
        if (!paymentMode.equals("-1")) {
            param.put("payment_mode", paymentMode);
        }
        if (!ceeMode.equals("-1")) {
            param.put("cee_mode", ceeMode);
        }
        param.put("toGoodsName", toGoodsName);
        param.put("default_goods_num", defaultGoodsNum);
        param.put("receipt_num", receiptNum);
        param.put("goods_value", goodsValue);
        param.put("toCityPos", toCityPos);
        // Each payment method gets its own bracketed key. For example, a method with key 3 gives
        // common_payment_mode[3], set to that method's getIsSelected() string. If two methods
        // share a key, only the later one's value is kept.
        for (int i = 0; i < listArray.size(); i++) {
            param.put("common_payment_mode[" + listArray.get(i).getKey() + "]", listArray.get(i).getIsSelected());
        }
        // Unlike the GET calls above, this POST passes null in the fourth constructor slot and its
        // map in the fifth.
        ApiRequest request = new ApiRequest(Request.Method.POST, "/Order/updateCoConfig", new
                ApiRequest.ResponseCallback() {

            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        String errMsg = jsonObject.optString("errmsg");
                        callback.onMessage(errMsg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, param);
        request.reload();
    }
}
