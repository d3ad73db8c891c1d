/*
 * Wraps the server's reservation pickup endpoints behind PaymentApi with three calls that share
 * one pattern. Each call fills a parameter map with routing keys and its own arguments, sends a
 * GET to the one redirect path through ApiRequest, and parses the JSON reply in the response
 * callback. An errno of 0 is success; any other value passes the server's errmsg to
 * callback.onMessage. A JSON parse failure gives a fixed data-error text, and a Volley transport
 * error gives a fixed connection text. No fields exist, so calls share no state and results come
 * back only through the callbacks.
 */
package com.talritix.manager.model.impl;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.PaymentApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.CustomerOrderListResponse;
import com.talritix.manager.model.entity.MMCustomerOrder;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预约取货 model
 */
public class ReservationModelImpl implements PaymentApi {

    /**
     * Loads one page of reservation orders plus the filter options for order state and pickup
     * state, and delivers them together as a CustomerOrderListResponse.
     */
    @Override
    public void reportDelivery(int page, final int pageSize, String orderState, String pickState, String startTime, String endTime, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();

        // The module_r, controller_r and action_r entries pick the server handler behind the
        // shared redirect path, so every call in this class sends the same three keys and changes
        // only action_r.
        params.put("module_r", "Ucmm");
        params.put("controller_r", "PickUp");
        params.put("action_r", "getReservationList");
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("state", orderState);
        params.put("pick_state", pickState);
        params.put("start_time", startTime);
        params.put("end_time", endTime);

        new ApiRequest(Request.Method.GET, "/Redirect/index", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject result = new JSONObject(response);
                    // getInt throws if errno is missing or not numeric, and the catch below turns
                    // that into the generic data-error message instead of a crash.
                    if (result.getInt("errno") == 0) {

                        CustomerOrderListResponse entity = new CustomerOrderListResponse();
                        ArrayList<MMCustomerOrder> orderList = new ArrayList<>();
                        // This local list shadows the orderState String parameter inside the
                        // callback, so later lines refer to the filter list, not to the requested
                        // state.
                        ArrayList<MMMenu> orderState = new ArrayList<>();
                        ArrayList<MMMenu> pickupState = new ArrayList<>();

                        JSONObject data = result.optJSONObject("data");
                        if (data != null) {

                            // A missing list array leaves orderList empty rather than failing, so
                            // the caller gets a valid response with zero orders.
                            JSONArray array = data.optJSONArray("list");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    MMCustomerOrder order = new MMCustomerOrder();
                                    // optJSONObject returns null for an element that is not an
                                    // object, and that value is passed to fromJson unchecked.
                                    order.fromJson(array.optJSONObject(i));
                                    orderList.add(order);
                                }
                            }
                        }

                        JSONObject filter = data.optJSONObject("filter");
                        if (filter != null) {
                            JSONArray array = filter.optJSONArray("order_state");
                            if (array != null) {
                                for (int j = 0; j < array.length(); j++) {
                                    MMMenu menu = new MMMenu();
                                    menu.fromJson(array.optJSONObject(j));
                                    orderState.add(menu);
                                }
                            }

                            // The array variable is reused for the second filter group. Each group
                            // is parsed on its own, so either one may be absent.
                            array = filter.optJSONArray("pick_state");
                            if (array != null) {
                                for (int j = 0; j < array.length(); j++) {
                                    MMMenu menu = new MMMenu();
                                    menu.fromJson(array.optJSONObject(j));
                                    pickupState.add(menu);
                                }
                            }
                        }

                        entity.setCustomerOrders(orderList);
                        entity.setOrderState(orderState);
                        entity.setPickupState(pickupState);
                        // A page is treated as possibly followed by more when it came back full.
                        // With pageSize 20, 20 orders gives true and 13 gives false. An exactly
                        // full final page also gives true, so the next request returns an empty
                        // page.
                        entity.setHasMore(orderList.size() >= pageSize ? true : false);

                        callback.onValue(entity);
                    } else {
                        callback.onMessage(result.optString("errmsg"));
                    }
                } catch (Exception e) {
                    // Every exception in parsing or entity filling lands here, including errors
                    // thrown inside fromJson.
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

    /**
     * Fetches one reservation order by its number.
     */
    @Override
    public void fetchReport(String number, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("module_r", "Ucmm");
        params.put("controller_r", "PickUp");
        params.put("action_r", "getReservation");
        params.put("number", number);

        new ApiRequest(Request.Method.GET, "/Redirect/index", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject result = new JSONObject(response);
                    if (result.getInt("errno") == 0) {

                        MMCustomerOrder order = new MMCustomerOrder();

                        JSONObject data = result.optJSONObject("data");
                        // When errno is 0 but data is absent, onValue receives null rather than a
                        // message, so callers must handle a null order as a successful reply.
                        if (data != null) {
                            order.fromJson(data);

                            callback.onValue(order);
                        } else {
                            callback.onValue(null);
                        }
                    } else {
                        callback.onMessage(result.optString("errmsg"));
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

    /**
     * Sends a state-change request for one pickup order. Success has no payload and only triggers
     * onComplete.
     */
    @Override
    public void fetchReportPair(String pickOID, String operateType, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("module_r", "Ucmm");
        params.put("controller_r", "PickUp");
        // operate_type is passed through as given; this method does not check its value.
        params.put("action_r", "shiftNetState");
        params.put("pick_oid", pickOID);
        params.put("operate_type", operateType);

        new ApiRequest(Request.Method.GET, "/Redirect/index", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject object = new JSONObject(response);

                    // Any other errno, including a well-formed rejection, goes to onMessage, so
                    // callers cannot tell a server refusal from a parse failure except by the
                    // text.
                    if (object.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(object.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // Transport failures map to the same fixed connection text as in the other two
                // calls.
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }
}
