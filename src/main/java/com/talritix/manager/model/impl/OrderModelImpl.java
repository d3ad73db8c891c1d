/*
 * Implements many request contracts as one network model. Each public method turns its arguments
 * into a string map, sends one ApiRequest to a fixed server path, parses the JSON reply and
 * answers through the caller's callback: onValue, onItems or onComplete on success, and usually
 * onMessage otherwise. Replies follow one of three conventions depending on the endpoint. The
 * first is a status field with an error.code. The second is an isok flag of 1. The third is an
 * errno of 0, with errmsg carrying the failure text. Most methods check only the convention their
 * endpoint uses. Parse exceptions and transport errors are mostly reported with fixed texts rather
 * than with server messages. Apart from a class-name field the object keeps no state of its own.
 * loadCoInfo is the only method that writes local settings. compressImage is a static helper that
 * rewrites photos on disk before signReceiveWithImages uploads them.
 */
package com.talritix.manager.model.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.VolleyError;
import com.talritix.manager.dispatch.DispatchApi;
import com.talritix.manager.dispatch.DispatchNotifyApi;
import com.talritix.manager.dispatch.DispatchQueryApi;
import com.talritix.manager.order.callback.ArrivalConfirmCallbacks;
import com.talritix.manager.order.callback.TicketAddContract;
import com.talritix.manager.order.callback.CoDeliveryDetailCallbacks;
import com.talritix.manager.order.callback.CoDeliveryOrdersCallbacks;
import com.talritix.manager.order.callback.CoDeliveryTicketCallbacks;
import com.talritix.manager.order.callback.CoInfoCallbacks;
import com.talritix.manager.order.callback.CoPickCallbacks;
import com.talritix.manager.order.callback.DeliveryOrderCallbacks;
import com.talritix.manager.order.callback.LogCallbacks;
import com.talritix.manager.order.callback.OrderBatchCallbacks;
import com.talritix.manager.order.callback.OrderCreateCallbacks;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;
import com.talritix.manager.print.PrintConfigContract;
import com.talritix.manager.print.PrintTemplateContract;
import com.talritix.manager.sign.SignPhotoCallbacks;
import com.talritix.manager.contract.sign.SignStatusCallbacks;
import com.talritix.manager.transfer.TransferApi;
import com.talritix.manager.transfer.TransferQueryApi;
import com.talritix.manager.transfer.TransferUpdateApi;
import com.talritix.manager.model.BillingApi;
import com.talritix.manager.model.MMLeagueOrder;
import com.talritix.manager.model.MMLeagueOrderDistributionCenter;
import com.talritix.manager.model.MMLeagueOrderExt;
import com.talritix.manager.model.MMLeagueOrderReceivePoint;
import com.talritix.manager.model.MMLeagueOrderToChangeIntoBatch;
import com.talritix.manager.model.MMLeagueOrderToChangeIntoBatchDetail;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.GoodsItemForWaybill;
import com.talritix.manager.model.entity.MMBankInfo;
import com.talritix.manager.model.entity.MMCoInfo;
import com.talritix.manager.model.entity.MMCoOffline;
import com.talritix.manager.model.entity.MMCoPickInfo;
import com.talritix.manager.model.entity.MMOperator;
import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.entity.MMOrderInfo;
import com.talritix.manager.model.entity.MMOrderInfoForEdit;
import com.talritix.manager.model.entity.MMOrderSign;
import com.talritix.manager.model.entity.MMPerson;
import com.talritix.manager.model.entity.MMSugContent;
import com.talritix.manager.model.entity.MMSugPriceUnit;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.MultiSignInfoResponse;
import com.talritix.manager.model.entity.PaymentMethod;
import com.talritix.manager.model.entity.SignCheckItem;
import com.talritix.manager.model.entity.SignConfigItem;
import com.talritix.manager.model.entity.league.MMLeaguePointInfo;
import com.talritix.manager.model.entity.league.MMLeagueWayBillPre;
import com.talritix.manager.model.entity.league.MMLeagueWayBillPreExt;
import com.talritix.manager.model.entity.league.OrderAcceptPreData;
import com.talritix.manager.model.entity.order.CoDeliveryTicketAddSuccess;
import com.talritix.manager.model.entity.order.CoDeliveryTicketDetail;
import com.talritix.manager.model.entity.order.CoDeliveryTicketHistory;
import com.talritix.manager.model.entity.order.CoDeliveryTicketOrders;
import com.talritix.manager.model.entity.order.LogInfo;
import com.talritix.manager.model.entity.order.LogInfoType;
import com.talritix.manager.model.entity.order.MMAddVipSetting;
import com.talritix.manager.model.entity.order.MMOrderInfoEntty;
import com.talritix.manager.model.entity.print.MMOrderPrintCfg;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.ApiRequest.ErrorCallback;
import com.talritix.manager.network.ApiRequest.ResponseCallback;
import com.talritix.manager.network.FormData;
import com.talritix.manager.print2.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderModelImpl implements
OrderBatchCallbacks.Request,
LogCallbacks.Request,
TicketAddContract.Request,
CoDeliveryTicketCallbacks.Request,
ArrivalConfirmCallbacks.Request,
CoInfoCallbacks.Request,
OrderCreateCallbacks.Request,
CoDeliveryDetailCallbacks.Request,
CoDeliveryOrdersCallbacks.Request,
DeliveryOrderCallbacks.Request,
WaybillSharedCallbacks.Request,
CoPickCallbacks.Request,
TransferApi.TransferRequest,
TransferQueryApi.TransferQueryRequest,
TransferUpdateApi.TransferUpdateRequest,
DispatchApi.DispatchRequest,
DispatchQueryApi.DispatchQueryRequest,
DispatchNotifyApi.DispatchNotifyRequest,
PrintConfigContract.ConfigPresenter,
PrintTemplateContract.TemplatePresenter,
SignPhotoCallbacks.SignPhotoUploader,
SignStatusCallbacks.Request,
BillingApi {

    /**
     * Computed once per instance from getClass(), so an instance of a subclass would hold the
     * subclass's simple name rather than this class's.
     */
    private String className = getClass().getSimpleName();

    /**
     * Strict check used by loadFirstPageOrders. Zero and negative counts both fail, so a count of
     * 0 is reported as a parameter error and never sent.
     */
    private boolean isPositive(int value) {

        return value > 0;
    }

    /**
     * Both values must be strictly positive. For example, lastOrderId 5 with count 0 fails on the
     * count, and lastOrderId 0 with count 20 fails on the id.
     */
    private boolean arePositive(int value1, int value2) {

        return value1 > 0 && value2 > 0;
    }

    /**
     * True only for a non-null string of length one or more. No trimming happens, so a single
     * space counts as non-empty.
     */
    private boolean isNotEmpty(String string) {

        return string != null && !string.isEmpty();
    }

    /**
     * Gate for searchOrders. The text must be non-empty, the page may start at 0, and the count
     * must exceed 0. So ("abc", 0, 20) passes, while ("abc", -1, 20) and ("abc", 0, 0) fail.
     */
    private boolean isValidSearch(String searchString, int pageNum, int count) {

        return searchString != null && !searchString.isEmpty() && pageNum >= 0 && count > 0;
    }

    /**
     * Pages through the order list after a known order id, in the status-convention family.
     * Because an id of 0 is rejected by arePositive, this call can only continue a list that
     * already has a last id; loadFirstPageOrders takes only a count.
     */
    @Override
    public void loadOrderList(int lastOrderId, int count, int filter, Context context, final ListFlagCallback callback) {

        if (!arePositive(lastOrderId, count)) {

            // Answered synchronously before any request is built, so the callback runs on the
            // caller's thread during this call, not later from the network layer.
            callback.onMessage("网络请求参数错误");
        } else {

            // Every value is turned into a string because ApiRequest takes a String-to-String map.
            // The filter int is passed through with no range check.
            Map<String, String> params = new HashMap<>();
            params.put("last_order_id", String.valueOf(lastOrderId));
            params.put("count", String.valueOf(count));
            params.put("filter", String.valueOf(filter));

            // The first anonymous callback handles a reply body and the second handles transport
            // failures reported by Volley. Exactly one of them decides what the caller hears.
            new ApiRequest(Request.Method.GET, "/order_list", new ApiRequest.ResponseCallback() {
                @Override
                public void onResult(String response) {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint family signals success with status 0 and puts the reason
                        // under error.code. It differs from the errno and isok endpoints further
                        // down, so the checks are not interchangeable.
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            ArrayList<MMOrder> orderList = new ArrayList<>();
                            // Starts true and is overwritten only when data.orders exists. A
                            // success reply without that array therefore yields an empty list with
                            // hasMore still true.
                            boolean hasMore = true;
                            if (JsonUtils.hasJsonObject(jsonObject, "data")) {
                                if (JsonUtils.hasJsonArray(jsonObject.getJSONObject("data"), "orders")) {
                                    // Any non-zero has_more counts as more pages: 0 gives false,
                                    // while 1 or 2 gives true. getInt throws if the key is absent,
                                    // which sends the whole reply to the catch even though the
                                    // orders array was found.
                                    hasMore = jsonObject.getJSONObject("data").getInt("has_more") == 0 ? false : true;
                                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("orders");
                                    for (int i = 0; i < array.length(); i++) {
                                        MMOrder orderModel = new MMOrder();
                                        // The cast assumes every element is an object. A string or
                                        // number element raises ClassCastException, which the
                                        // catch turns into the data-error text, dropping the rows
                                        // already parsed.
                                        JSONObject innerJsonObject = (JSONObject) array.opt(i);
                                        orderModel.fromJson(innerJsonObject);
                                        orderList.add(orderModel);
                                    }


                                }
                            }
                            callback.onItems(orderList, hasMore);
                        } else {

                            // Forwards the server's error code string instead of a readable
                            // message. If error or code is missing, the lookup throws and the
                            // generic data-error text is sent instead.
                            String message = jsonObject.getJSONObject("error").getString("code");
                            callback.onMessage(message);
                        }
                    } catch (Exception e) {

                        // Every exception raised while parsing, including casts and missing keys,
                        // ends here. Nothing partial reaches the caller; it receives only the
                        // fixed data-error text.
                        callback.onMessage("网络数据错误，请稍后再试");
                    }
                }
            }, new ApiRequest.ErrorCallback() {
                @Override
                public void onError(VolleyError volleyError) {
                    // Transport failures reported by Volley arrive here instead of in onResult.
                    // The caller gets the network-unavailable text, and the VolleyError detail
                    // goes only to the debug log.
                    callback.onMessage("网络连接不可用，请稍后再试");

                    Log.d("MMOrderModel", "MMOrderModel error"+volleyError.toString());
                }
            }, params, null).reload();
        }
    }

    /**
     * Loads the first screen of the order list, split into three buckets, with one request that
     * carries only the count. A count of 0 or less is answered synchronously with the
     * parameter-error text.
     */
    @Override
    public void loadFirstPageOrders(int count, Context context, final ListFlagCallback callback) {
        if (!isPositive(count)) {
            callback.onMessage("网络请求参数错误");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("count", String.valueOf(count));
            new ApiRequest(Request.Method.GET, "/order_list_first_page", new ApiRequest.ResponseCallback() {
                @Override
                public void onResult(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            ArrayList<ArrayList<MMOrder>> list = new ArrayList<ArrayList<MMOrder>>();
                            ArrayList<MMOrder> arrayList1 = new ArrayList<>();
                            ArrayList<MMOrder> arrayList2 = new ArrayList<>();
                            ArrayList<MMOrder> arrayList3 = new ArrayList<>();
                            // Never reassigned from the reply, so this method always reports true
                            // for hasMore, whether or not any bucket held rows.
                            boolean hasMore = true;
                            if (JsonUtils.hasJsonObject(jsonObject, "data")) {

                                // getJSONObject throws when a bucket object is missing, so
                                // to_trans, ongoing and finish must all be present or the whole
                                // reply fails with the data-error text. Only the orders array
                                // inside each bucket may be absent, leaving that bucket's list
                                // empty.
                                JSONObject toTransObject = jsonObject.getJSONObject("data").getJSONObject("to_trans");
                                if (JsonUtils.hasJsonArray(toTransObject, "orders")) {
                                    JSONArray array1 = toTransObject.getJSONArray("orders");
                                    for (int i = 0; i < array1.length(); i++) {
                                        MMOrder orderModel = new MMOrder();
                                        JSONObject innerJsonObject = (JSONObject) array1.opt(i);
                                        orderModel.fromJson(innerJsonObject);
                                        arrayList1.add(orderModel);
                                    }
                                }

                                JSONObject ongoingObject = jsonObject.getJSONObject("data").getJSONObject("ongoing");
                                if (JsonUtils.hasJsonArray(ongoingObject, "orders")) {
                                    JSONArray array2 = ongoingObject.getJSONArray("orders");
                                    for (int i = 0; i < array2.length(); i++) {
                                        MMOrder orderModel = new MMOrder();
                                        JSONObject innerJsonObject = (JSONObject) array2.opt(i);
                                        orderModel.fromJson(innerJsonObject);
                                        arrayList2.add(orderModel);
                                    }
                                }

                                JSONObject finishObject = jsonObject.getJSONObject("data").getJSONObject("finish");
                                if (JsonUtils.hasJsonArray(finishObject, "orders")) {
                                    JSONArray array3 = finishObject.getJSONArray("orders");
                                    for (int i = 0; i < array3.length(); i++) {
                                        MMOrder orderModel = new MMOrder();
                                        JSONObject innerJsonObject = (JSONObject) array3.opt(i);
                                        orderModel.fromJson(innerJsonObject);
                                        arrayList3.add(orderModel);
                                    }
                                }
                                // Bucket order is fixed: index 0 holds to_trans, index 1 holds
                                // ongoing and index 2 holds finish. The outer list carries no
                                // labels, only positions, so reordering these adds changes which
                                // rows each consumer sees.
                                list.add(arrayList1);
                                list.add(arrayList2);
                                list.add(arrayList3);
                                callback.onItems(list, hasMore);
                            } else {
                                // Without a data object the callback gets null instead of three
                                // empty lists, so consumers of this method must handle both
                                // shapes.
                                callback.onItems(null, hasMore);
                            }
                        } else {
                            String message = jsonObject.getJSONObject("error").getString("code");
                            callback.onMessage(message);
                        }
                    } catch (Exception e) {
                        callback.onMessage("网络数据错误，请稍后再试");
                    }
                }
            }, new ApiRequest.ErrorCallback() {
                @Override
                public void onError(VolleyError volleyError) {
                    callback.onMessage("网络连接不可用，请稍后再试");

                    Log.d("MMOrderModel", "MMOrderModel error"+volleyError.toString());
                }
            }, params, null).reload();
        }
    }

    /**
     * Fetches operator name suggestions with an empty parameter map. The reply is judged by the
     * isok flag rather than errno.
     */
    @Override
    public void loadOperatorNames(Context context, final ValueCallback2 callback) {

        HashMap<String, String> params = new HashMap<String, String>();

        new ApiRequest(Request.Method.GET, "/Order/NameSug", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // Any isok other than 1 is reported with the generic data-error text, because
                    // this endpoint's own message field is not read.
                    if (jsonObject.getInt("isok") == 1) {

                        ArrayList<MMOperator> list = new ArrayList<>();
                        if (JsonUtils.hasJsonArray(jsonObject, "user")) {
                            JSONArray array = jsonObject.getJSONArray("user");
                            for (int i = 0; i < array.length(); i++) {
                                // Each element is re-serialized with toString and handed whole to
                                // MMOperator.objectFromData, so the fields are mapped there rather
                                // than read one by one here.
                                MMOperator operator = MMOperator.objectFromData(array.opt(i).toString());
                                list.add(operator);
                            }
                        }
                        callback.onValue(list);
                    } else {

                        callback.onMessage("网络数据错误，请稍后再试");
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches one order's detail by its number under the OrderNum key, judged by isok.
     * loadOrderForEdit calls the same path but checks errno and builds a different model.
     */
    @Override
    public void loadOrderInfo(Context context, String orderNum, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("OrderNum", orderNum);

        new ApiRequest(Request.Method.GET, "/Order/oinfo", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getInt("isok") == 1) {

                        MMOrderInfo infoModel = new MMOrderInfo();
                        // optJSONObject returns null when data is missing or is not an object, and
                        // that null goes to fromJson unchanged.
                        infoModel.fromJson(jsonObject.optJSONObject("data"));

                        callback.onValue(infoModel);
                    } else {

                        callback.onMessage("网络数据错误，请稍后再试");
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Saves the three mobile sign-off switches as a GET, each int sent as its decimal string. For
     * example, arguments 1, 0, 1 become pay_arrival_sign=1, co_delivery_sign=0 and receipt_sign=1.
     */
    @Override
    public void setMobileSignConfig(int pay_arrival_sign, int co_delivery_sign, int receipt_sign, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_arrival_sign",String.valueOf(pay_arrival_sign));
        params.put("co_delivery_sign",String.valueOf(co_delivery_sign));
        params.put("receipt_sign",String.valueOf(receipt_sign));
        new ApiRequest(Request.Method.GET, "/Order/set_mobile_sign_config", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        // Success carries no payload, so onValue(null) serves only as a completion
                        // signal.
                        callback.onValue(null);
                    } else {

                        // optString yields an empty string when errmsg is absent, so a failure can
                        // reach the caller with an empty message.
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads the co configuration. On success it caches the raw reply and resets a per-user change
     * flag before handing the parsed model to the caller.
     */
    @Override
    public void loadCoInfo(final Context context, String coId, String is_orgid, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        // The pick-up filter is all or nothing: both keys are sent only when coId is non-empty.
        // is_orgid goes out under is_pick_up without its own check.
        if (coId != null && coId.length() > 0) {

            params.put("pick_oid", coId);
            params.put("is_pick_up", is_orgid);
        }

        new ApiRequest(Request.Method.GET, "/Order/co", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    if (isOk == 0) {

                        MMCoInfo coModel = new MMCoInfo();
                        coModel.fromJson(jsonObject.optJSONObject("data"));

                        // This is the fully qualified config-package SettingsStore, not the
                        // imported common one used two lines below. The stored config is first set
                        // to an empty string, then to the complete raw response text, and then
                        // saveCurrentTimes runs.
                        com.talritix.manager.config.SettingsStore.setCurrentConfig(context, "");
                        com.talritix.manager.config.SettingsStore.setCurrentConfig(context, response);
                        com.talritix.manager.config.SettingsStore.saveCurrentTimes(context);

                        // Resets the per-user flag whose key joins a fixed prefix with the stored
                        // uid; for example, uid 42 gives co_flag_is_change_42. Both cache writes
                        // happen before onValue, so code run from the callback already sees the
                        // new values.
                        SettingsStore.putValue("settings", "co_flag_is_change_" + SettingsStore.getValue("settings", "uid"), false, new int[0]);
                        callback.onValue(coModel);
                    } else {

                        callback.onMessage("网络数据错误，请稍后再试");
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Asks the server which of several orders can be signed, and returns its answer decoded as
     * SignCheckItem.SignCheckResponse.
     */
    @Override
    public void checkBatchSignable(ArrayList<String> orderIds, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();

        // Ids go out as indexed keys, so ["A", "B"] becomes order_id_list[0]=A and
        // order_id_list[1]=B. A null or empty list sends the request with no ids at all.
        if (orderIds != null && !orderIds.isEmpty()) {

            for (int i = 0; i < orderIds.size(); i++) {

                params.put("order_id_list[" + i + "]", orderIds.get(i));
            }
        }

        new ApiRequest(Request.Method.GET, "/Order/canSignCheck", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {

                        JSONObject json2 = json.optJSONObject("data");

                        // Gson maps the data object onto SignCheckResponse. A reply without data
                        // leaves json2 null, the toString call throws, and the caller gets the
                        // data-error text.
                        SignCheckItem.SignCheckResponse resData = GsonProvider.get().fromJson(json2.toString(), SignCheckItem.SignCheckResponse.class);

                        callback.onValue(resData);
                    } else {

                        callback.onMessage(json.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches suggestion entries for a typed text, sent under addr, through the shared
     * /Redirect/index path.
     */
    @Override
    public void loadSugContents(Context context, String sliceNum, String keyword, String consignor_id, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("slice_num", sliceNum);
        params.put("module_r", "Ucmm");
        params.put("controller_r", "Sug");
        params.put("action_r", "Sug");
        // slice_num is put twice with the same value. The second put only overwrites the first.
        params.put("slice_num", sliceNum);
        params.put("addr", keyword);

        // The module_r, controller_r and action_r values are what set this call apart from
        // setSugToNetwork and searchDeliveryAddresses, which post to the same path with other
        // values.
        new ApiRequest(Request.Method.GET, "/Redirect/index", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    // No errno or isok check is made. Any reply that parses as JSON counts as
                    // success, and one without a data array produces an empty list.
                    JSONObject jsonObject = new JSONObject(response);

                    ArrayList<MMSugContent> sugList = new ArrayList<MMSugContent>();
                    if (JsonUtils.hasJsonArray(jsonObject, "data")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            MMSugContent sugInfo = new MMSugContent();
                            JSONObject innerJsonObject = (JSONObject) array.opt(i);
                            sugInfo.fromJson(innerJsonObject);
                            sugList.add(sugInfo);
                        }
                    }
                    callback.onValue(sugList);
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Queries one page of incoming transfer batches. Each filter is written as five keys under
     * search_filter[name]: title, filter_type, parameter[], enumerable and isKV. All four filters
     * are always sent, even when their value is empty.
     */
    @Override
    public void loadTransferInBatches(Context context, String trans_in_category, String trans_in_batch_num, String up_partner_name, String trans_start_date, String trans_end_date, int currentPage, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("type","transfer_in_batch");
        //中转时间
        params.put("search_filter[transfer_time_batch][title]", "中转日期");
        params.put("search_filter[transfer_time_batch][filter_type]", "Date");
        // The date range is one value joined by an underscore, so start A and end B are sent as
        // A_B. A null bound appears as the text null inside that value.
        params.put("search_filter[transfer_time_batch][parameter][]", trans_start_date + "_" + trans_end_date);
        params.put("search_filter[transfer_time_batch][enumerable]", "false");
        params.put("search_filter[transfer_time_batch][isKV]", "false");
        //中转类型
        params.put("search_filter[transfer_in_category_batch][title]", "中转类型");
        params.put("search_filter[transfer_in_category_batch][filter_type]", "drop");
        params.put("search_filter[transfer_in_category_batch][parameter][]", trans_in_category);
        params.put("search_filter[transfer_in_category_batch][enumerable]", "true");
        params.put("search_filter[transfer_in_category_batch][isKV]", "false");
        //转出方

        params.put("search_filter[union_transfer_batch_up_partner_name][title]", "转出方");
        params.put("search_filter[union_transfer_batch_up_partner_name][filter_type]", "equal");
        params.put("search_filter[union_transfer_batch_up_partner_name][parameter][]", up_partner_name);
        params.put("search_filter[union_transfer_batch_up_partner_name][enumerable]", "false");
        params.put("search_filter[union_transfer_batch_up_partner_name][isKV]", "false");
        //转交批次
        params.put("search_filter[trans_batch_num_batch][title]", "转交批次");
        params.put("search_filter[trans_batch_num_batch][filter_type]", "equal");
        params.put("search_filter[trans_batch_num_batch][parameter][]", trans_in_batch_num);
        params.put("search_filter[trans_batch_num_batch][enumerable]", "false");
        params.put("search_filter[trans_batch_num_batch][isKV]", "false");
        //pager
        params.put("pager[index]",String.valueOf(currentPage));
        // Page size is fixed at 30 and total is left empty. currentPage goes out unchanged as the
        // pager index.
        params.put("pager[pagesize]","30");
        params.put("pager[total]","");
        //操作入参
        params.put("trans_with","2");

        // Sent with reloadWithTimeout(5000) instead of reload(), like the other transfer and
        // distribution calls in this class.
        new ApiRequest(Request.Method.GET, "/TransferBatch/transferInBatchListContent", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {
                    Map<String,Object> realValue = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    Gson gson = GsonProvider.get();
                    List<MMLeagueOrderToChangeIntoBatch> list = new ArrayList<MMLeagueOrderToChangeIntoBatch>();
                    if (isOk == 0) {
                        JSONObject realObject = jsonObject.optJSONObject("data");
                        JSONObject realObject2 = realObject.optJSONObject("table");
                        JSONObject pager = realObject2.optJSONObject("pager");
                        // ext.user_config is decoded with Gson into MMLeagueOrderExt and returned
                        // under ext. getJSONObject throws if either level is missing, so that
                        // object is required for a successful page.
                        MMLeagueOrderExt mmLeagueOrderExt = gson.fromJson(jsonObject.getJSONObject("ext").getJSONObject("user_config").toString(),MMLeagueOrderExt.class);
                        if (realObject != null){
                            JSONArray array = realObject2.optJSONArray("list");
                            if (array != null){
                                for (int i = 0; i < array.length(); i++) {
                                    MMLeagueOrderToChangeIntoBatch mmLeagueOrderToChangeIntoBatch = gson.fromJson(array.optJSONObject(i).toString(), MMLeagueOrderToChangeIntoBatch.class);
                                    list.add(mmLeagueOrderToChangeIntoBatch);
                                }
                            }

                            // total is copied as the pager's text, or as an empty string when the
                            // pager has no total.
                            realValue.put("total",pager.optString("total"));
                        }
                        // The result map always carries list and ext, and also total once data was
                        // present. Consumers look the values up by these exact key names, so
                        // renaming one breaks them silently.
                        realValue.put("list",list);
                        realValue.put("ext",mmLeagueOrderExt);
                        callback.onValue(realValue);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {
                Log.i("TAG","errorMsg=" + volleyError.getMessage());
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);

    }

    /**
     * Queries one page of transfer-in orders. It sends six filters in the same five-key layout as
     * loadTransferInBatches, plus the caller's type and a fixed operate_type of query.
     */
    @Override
    public void loadTransferIns(Context context, String trans_in_id, String trans_in_category, String transfer_order_number, String type, String trans_start_date, String trans_end_date, String partner_name, int currentPage, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("operate_type","query");
        params.put("trans_with","2");
        params.put("type",type);
        //中转时间
        params.put("search_filter[trans_in_time][title]", "中转日期");
        params.put("search_filter[trans_in_time][filter_type]", "Date");
        params.put("search_filter[trans_in_time][parameter][]", trans_start_date + "_" + trans_end_date);
        params.put("search_filter[trans_in_time][enumerable]", "false");
        params.put("search_filter[trans_in_time][isKV]", "false");
        //中转类型
        params.put("search_filter[transfer_in_category][title]", "中转类型");
        params.put("search_filter[transfer_in_category][filter_type]", "drop");
        params.put("search_filter[transfer_in_category][parameter][]", trans_in_category);
        params.put("search_filter[transfer_in_category][enumerable]", "false");
        params.put("search_filter[transfer_in_category][isKV]", "false");
        //转出方
        params.put("search_filter[union_up_partner_name][title]", "转出方");
        params.put("search_filter[union_up_partner_name][filter_type]", "equal");
        params.put("search_filter[union_up_partner_name][parameter][]", partner_name);
        params.put("search_filter[union_up_partner_name][enumerable]", "false");
        params.put("search_filter[union_up_partner_name][isKV]", "false");
        //平台运单号
        params.put("search_filter[union_order_num][title]", "平台运单号");
        params.put("search_filter[union_order_num][filter_type]", "equal");
        params.put("search_filter[union_order_num][parameter][]", transfer_order_number);
        params.put("search_filter[union_order_num][enumerable]", "false");
        params.put("search_filter[union_order_num][isKV]", "false");
        //转交批次
        params.put("search_filter[trans_in_batch_num][title]", "转交批次");
        params.put("search_filter[trans_in_batch_num][filter_type]", "equal");
        // The batch-number filter is always sent with an empty parameter, so this query never
        // narrows by batch.
        params.put("search_filter[trans_in_batch_num][parameter][]", "");
        params.put("search_filter[trans_in_batch_num][enumerable]", "true");
        params.put("search_filter[trans_in_batch_num][isKV]", "false");
        //委托单号
        params.put("search_filter[customer_num][title]", "委托单号");
        params.put("search_filter[customer_num][filter_type]", "equal");
        params.put("search_filter[customer_num][parameter][]", trans_in_id);
        params.put("search_filter[customer_num][enumerable]", "false");
        params.put("search_filter[customer_num][isKV]", "false");
        //pager
        params.put("pager[index]",String.valueOf(currentPage));
        params.put("pager[pagesize]","30");
        params.put("pager[total]","");

        new ApiRequest(Request.Method.GET, "/Transfer/transferInListContent", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {
                    Map<String,Object> realValue = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    Gson gson = GsonProvider.get();
                    // ext.user_config is decoded before errno is looked at. A reply without it
                    // therefore ends in the catch with the data-error text, even when it also
                    // carried an errmsg.
                    MMLeagueOrderExt mmLeagueOrderExt = gson.fromJson(jsonObject.getJSONObject("ext").getJSONObject("user_config").toString(),MMLeagueOrderExt.class);
                    List<MMLeagueOrder> list = new ArrayList<MMLeagueOrder>();
                    if (isOk == 0) {
                        JSONObject realObject = jsonObject.optJSONObject("data");
                        JSONObject realObject2 = realObject.optJSONObject("table");
                        JSONObject pager = realObject2.optJSONObject("pager");
                        if (realObject != null){
                            JSONArray array = realObject2.optJSONArray("list");
                            if (array != null){
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject1 = array.optJSONObject(i);
                                    MMLeagueOrder mmLeagueOrder = gson.fromJson(jsonObject1.toString(), MMLeagueOrder.class);
                                    // Every row must have an _ext object. can_cancel_accept is
                                    // logged and copied onto the row, and can_trans2point is
                                    // stored through setCan_do. getBoolean throws on a missing
                                    // key, failing the whole page.
                                    Log.i("TAG","EXT   " + jsonObject1.getJSONObject("_ext").getBoolean("can_cancel_accept"));
                                    mmLeagueOrder.setCan_cancel_accept(jsonObject1.getJSONObject("_ext").getBoolean("can_cancel_accept"));
                                    mmLeagueOrder.setCan_do(jsonObject1.getJSONObject("_ext").getBoolean("can_trans2point"));
                                    list.add(mmLeagueOrder);
                                }
                            }
                            realValue.put("total",pager.optString("total"));
                        }
                        realValue.put("list",list);
                        realValue.put("ext", mmLeagueOrderExt);
                        callback.onValue(realValue);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {
                Log.i("TAG","errorMsg=" + volleyError.getMessage());
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Posts a co order action and returns the order parsed from data.
     */
    @Override
    public void handleCoOrder(Context context, Map<String, String> params, final ValueCallback2 callback) {

        Map<String, String> httpParams = new HashMap<String, String>();

        // The caller's map travels in the second map slot and an empty map fills the first, the
        // reverse of most GET calls here.
        new ApiRequest(Method.POST, "/Order/coHandle", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    if (isOk == 0) {

                        MMOrder orderModel = new MMOrder();
                        orderModel.fromJson(jsonObject.optJSONObject("data"));

                        callback.onValue(orderModel);
                    } else {

                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, httpParams, params).reload();
    }

    /**
     * Loads accept-preview details for several transferred orders in one call.
     */
    @Override
    public void loadAcceptPreOrders(Context context, final JSONArray ids, final ValueCallback2 callback) {


        Map<String, String> httpParams = new HashMap<String, String>();
        // The whole id array is sent as its JSON text under id_list, for example ["11","12"].
        httpParams.put("id_list",ids.toString());

        new ApiRequest(Method.GET, "/Transfer/orderListAcceptPre", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {
                    Map<String, Object> realValue = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(response);
                    List<MMLeagueOrder> list = new ArrayList<MMLeagueOrder>();
                    // data is read before errno, so a reply without a data object fails with the
                    // data-error text whatever its errno.
                    JSONObject object = jsonObject.getJSONObject("data");
                    int isOk = jsonObject.getInt("errno");
                    Gson gson = GsonProvider.get();
                    if (isOk == 0) {
                        // The reply is keyed by id, not an array. For each id in the request,
                        // data[id].order_info is decoded, so the list keeps the request order and
                        // one missing id fails the whole batch.
                        for (int i = 0; i < ids.length(); i++) {
                            MMLeagueOrder mmLeagueOrder = gson.fromJson(object.getJSONObject(ids.getString(i)).getJSONObject("order_info").toString(), MMLeagueOrder.class);
                            list.add(mmLeagueOrder);
                        }
                        realValue.put("list",list);

                        callback.onValue(realValue);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }

                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, httpParams, null).reloadWithTimeout(5000);
    }

    /**
     * Fetches the stored print configuration and decodes data.print_cfg with
     * MMOrderPrintCfg.fromJSON.
     */
    @Override
    public void loadPrintConfig(final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();

        new ApiRequest(Request.Method.GET, "/Order/fetchOrderPrintCfg", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    // Success needs errno 0 plus a data.print_cfg object. Checking presence with
                    // optJSONObject first lets the two getJSONObject calls below run without
                    // throwing.
                    if (isOk == 0 && jsonObject.optJSONObject("data") != null && jsonObject.optJSONObject("data").optJSONObject("print_cfg") != null) {
                        JSONObject o = jsonObject.getJSONObject("data").getJSONObject("print_cfg");

                        callback.onValue(new MMOrderPrintCfg().fromJSON(o));
                    } else {
                        // Reached both on a non-zero errno and on errno 0 with print_cfg missing.
                        // When errmsg is absent, optString gives an empty message.
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Sends the order-create configuration as a single cfg parameter.
     */
    @Override
    public void uploadCreateConfig(MMOrderCreateCfg cfg, final TextCallback callback) {

        Map<String, String> params = new HashMap<String, String>();
        // tran2map turns the model into string pairs, and Gson then serializes that map into one
        // JSON object text.
        Map<String, String> cfgMap = cfg.tran2map(cfg);
        GsonProvider.get().toJson(params);
        params.put("cfg", GsonProvider.get().toJson(cfgMap));

        new ApiRequest(Method.GET, "/Order/uploadOrderCreateCfg", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    if (isOk == 0) {

                        callback.onComplete();
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络数据错误，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Full-text order search in the status-convention family. Rows and has_more are read exactly
     * as in loadOrderList.
     */
    @Override
    public void searchOrders(String searchString, int pageNum, int count, Context context, final ListFlagCallback callback) {

        // A bad text, page or count is answered synchronously with the parameter-error text, and
        // nothing is sent.
        if (!isValidSearch(searchString, pageNum, count)) {

            callback.onMessage("网络请求参数错误");
        } else {

            Map<String, String> params = new HashMap<>();
            params.put("search_text", searchString);
            params.put("page_num", String.valueOf(pageNum));
            params.put("count", String.valueOf(count));

            new ApiRequest(Request.Method.GET, "/search_order", new ApiRequest.ResponseCallback() {

                @Override
                public void onResult(String response) {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            ArrayList<MMOrder> orderList = new ArrayList<>();
                            // hasMore stays true unless data.orders is present together with a
                            // has_more value.
                            boolean hasMore = true;
                            if (JsonUtils.hasJsonObject(jsonObject, "data")) {
                                if (JsonUtils.hasJsonArray(jsonObject.getJSONObject("data"), "orders")) {
                                    hasMore = jsonObject.getJSONObject("data").getInt("has_more") == 0 ? false : true;
                                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("orders");
                                    for (int i = 0; i < array.length(); i++) {
                                        MMOrder orderModel = new MMOrder();
                                        JSONObject innerJsonObject = (JSONObject) array.opt(i);
                                        orderModel.fromJson(innerJsonObject);
                                        orderList.add(orderModel);
                                    }
                                }
                            }
                            callback.onItems(orderList, hasMore);
                        } else {

                            String message = jsonObject.getJSONObject("error").getString("code");
                            callback.onMessage(message);
                        }
                    } catch (Exception e) {

                        callback.onMessage("网络数据错误，请稍后再试");
                    }
                }
            }, new ApiRequest.ErrorCallback() {
                @Override
                public void onError(VolleyError volleyError) {

                    callback.onMessage("网络连接不可用，请稍后再试");
                    Log.d("MMOrderModel", "MMOrderModel error"+volleyError.toString());
                }
            }, params, null).reload();
        }
    }

    /**
     * Searches orders by free text and page for the sign-off list, decoding each row as
     * MMOrderSign.
     */
    @Override
    public void searchOrdersBoss(String key, int page, final int count, final ListFlagCallback callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("query", key);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(count));

        new ApiRequest(Request.Method.GET, "/Order/searchOrdersBoss", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                boolean hasMore = false;

                try {

                    JSONObject rr = new JSONObject(response);

                    // Success requires errno 0 and a data.orders array. Otherwise errmsg is
                    // forwarded, and that message may be empty.
                    if (rr.getInt("errno") == 0 && rr.optJSONObject("data") != null && rr.optJSONObject("data").optJSONArray("orders") != null) {

                        JSONArray da = rr.optJSONObject("data").optJSONArray("orders");
                        ArrayList<MMOrderSign> orders = new ArrayList<>();

                        for (int i = 0; i < da.length(); i++) {

                            JSONObject o = da.optJSONObject(i);
                            MMOrderSign order = new MMOrderSign();
                            order.fromJson(o);
                            orders.add(order);
                        }

                        // A full page is taken to mean more remain. With count 20, a page of 20
                        // rows gives true and a page of 13 gives false. When the last page happens
                        // to hold exactly 20 rows, the following call returns an empty list.
                        if (orders.size() == count) {

                            hasMore = true;
                        }

                        callback.onItems(orders, hasMore);
                    } else {

                        callback.onMessage(rr.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Marks one order signed, sending the id under order_id. Completion carries no data.
     */
    @Override
    public void signOrder(String orderId, final TextCallback callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);

        new ApiRequest(Method.GET, "/Order/signByOrderNum", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Checks whether one order can be signed and returns its record with the sign flag set. The
     * reply splits orders into a can list and grouped cannot lists.
     */
    @Override
    public void checkCanSign(final String orderId, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        // The single id is sent as the only element of the order_id_list[] array form.
        params.put("order_id_list[]", orderId);

        new ApiRequest(Method.GET, "/Order/isCanSign", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject rr = new JSONObject(response);

                    if (rr.getInt("errno") == 0) {

                        JSONObject da = rr.optJSONObject("data");

                        boolean found = false;

                        MMOrderSign order = new MMOrderSign();

                        JSONArray canList = da.optJSONArray("can_list");
                        JSONArray cannotList = da.optJSONArray("cannot_list");

                        if (canList != null) {

                            for (int i = 0; i < canList.length(); i++) {

                                JSONObject o1 = canList.optJSONObject(i);

                                // Rows are matched on their gid against the passed id, using exact
                                // string equality. The can list is searched first, and a hit there
                                // skips the cannot groups.
                                if (o1.optString("gid").equals(orderId)) {

                                    order.fromJson(o1);
                                    order.setCanSign(1);
                                    found = true;
                                    break;
                                }
                            }
                        }

                        if (cannotList != null && !found) {

                            for (int i = 0; i < cannotList.length(); i++) {

                                JSONObject o2 = cannotList.optJSONObject(i);
                                // Each cannot group carries one reason shared by its rows. A
                                // matching row gets canSign 0 and that reason copied onto it.
                                String tips = o2.optString("reason");

                                JSONArray dataList = o2.optJSONArray("data");

                                if (dataList != null) {

                                    for (int j = 0; j < dataList.length(); j++) {

                                        JSONObject o3 = dataList.optJSONObject(j);

                                        if (o3.optString("gid").equals(orderId)) {

                                            order.fromJson(o3);
                                            order.setCanSign(0);
                                            order.setReason(tips);
                                            found = true;
                                            // break leaves only the inner row loop; the remaining
                                            // groups are still scanned.
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        if (found) {

                            callback.onValue(order);
                        } else {

                            // When neither list holds the id, the caller receives a
                            // waybill-not-found text as a message, never a null value.
                            callback.onMessage("运单不存在！");
                        }
                    } else {

                        callback.onMessage(rr.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads a page of orders for a date range in the status-convention family. All seven arguments
     * are sent without validation.
     */
    @Override
    public void loadOrdersByDate(String startDate, String endDate, int pageNum, int lastId, int type, int subType,
            String corpUid, Context context, final ListFlagCallback callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("page_num", String.valueOf(pageNum));
        params.put("type", String.valueOf(type));
        params.put("sub_type", String.valueOf(subType));
        params.put("corp_uid", corpUid);
        params.put("last_id", String.valueOf(lastId));

        new ApiRequest(Request.Method.GET, "/get_order_list", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 0) {
                        ArrayList<MMOrder> orderList = new ArrayList<>();
                        boolean hasMore = true;
                        if (JsonUtils.hasJsonObject(jsonObject, "data")) {
                            // Rows come from data.order_list here, not from data.orders as in the
                            // other status-convention lists.
                            if (JsonUtils.hasJsonArray(jsonObject.getJSONObject("data"), "order_list")) {
                                hasMore = jsonObject.getJSONObject("data").getInt("has_more") == 0 ? false : true;
                                JSONArray array = jsonObject.getJSONObject("data").getJSONArray("order_list");
                                for (int i = 0; i < array.length(); i++) {
                                    MMOrder orderModel = new MMOrder();
                                    JSONObject innerJsonObject = (JSONObject) array.opt(i);
                                    orderModel.fromJson(innerJsonObject);
                                    orderList.add(orderModel);
                                }
                            }
                        }
                        callback.onItems(orderList, hasMore);
                    } else {

                        String message = jsonObject.getJSONObject("error").getString("code");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMOrderModel", "MMOrderModel error"+volleyError.toString());
            }
        }, params, null).reload();
    }

    /**
     * Loads one page of the current user's orders, filtered by billing date.
     */
    @Override
    public void loadAppOrderList(String startDate, String endDate,int pageNum, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("category", "Order");
        params.put("name", "OrderList");
        params.put("tab", "app_order_list");
        // category, name, tab and ajax are fixed, and they are identical in loadFilteredOrders and
        // loadOrdersByCity, which share this path and result shape.
        params.put("ajax", "true");
        // The range covers whole days. Start A is sent as A 00:00:00 with >=, and end B as B
        // 23:59:59 with <=. Each bound is an operator and value pair under
        // filter[billing_date][n].
        params.put("filter[billing_date][0][0]", ">=");
        params.put("filter[billing_date][0][1]", startDate + " 00:00:00");
        params.put("filter[billing_date][1][0]", "<=");
        params.put("filter[billing_date][1][1]", endDate + " 23:59:59");
        params.put("page_num", String.valueOf(pageNum));
        // Limits rows to those created by the uid in the common settings store. With no stored uid
        // the value is an empty string.
        params.put("query[1][creator_id][]", SettingsStore.getString("settings", "uid", "", new int[0]));
        params.put("page_size", "20");

        new ApiRequest(Request.Method.GET, "/Order/appOrderList", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        Map<String,Object> realValue = new HashMap<>();
                        // The data field is taken as text and decoded by MMOrderInfoEntty.
                        // trans2OrderForFilter then builds the list rows from that model.
                        MMOrderInfoEntty mm = MMOrderInfoEntty.objectFromData(jsonObject.getString("data"));

                        ArrayList<MMOrderForFilter> list = MMOrderInfoEntty.trans2OrderForFilter(mm);

                        realValue.put("weight_unit",mm.weightUnit);
                        // Totals are added only when totalInfo is present, so consumers can get
                        // weight_unit and list without any total keys.
                        if (mm.totalInfo != null){
                            realValue.put("total_price",mm.totalInfo.totalPrice);
                            realValue.put("collection_on_delivery",mm.totalInfo.collectionOnDelivery);
                            realValue.put("total_weight",mm.totalInfo.totalWeight);
                            realValue.put("total_volume",mm.totalInfo.totalVolume);
                            realValue.put("total_quantity",mm.totalInfo.quantities);
                            realValue.put("total",mm.totalInfo.count);
                        }
                        realValue.put("list",list);
                        callback.onValue(realValue);

                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Sends the toCity and toNetwork pair through the shared /Redirect/index path, with its own
     * action_r value. Completion carries no data.
     */
    @Override
    public void setSugToNetwork(String toCity, String toNetwork, final TextCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("module_r", "Ucmm");
        params.put("controller_r", "Sug");
        params.put("action_r", "SugToNetwork");
        params.put("toCity", toCity);
        params.put("toNetwork", toNetwork);

        new ApiRequest(Request.Method.GET, "/Redirect/index", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }


    /**
     * Loads the goods of one order, identified by both order_id and gid.
     */
    @Override
    public void loadGoodsList(String orderId, String gid, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("gid", gid);

        new ApiRequest(Request.Method.GET, "/Order/orderGoodsList", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        Gson gson = GsonProvider.get();
                        // Gson decodes the data text into LoadGoodsListResponse. getString throws
                        // when data is absent, giving the data-error text.
                        GoodsItemForWaybill.LoadGoodsListResponse res = gson.fromJson(jsonObject.getString("data"), GoodsItemForWaybill.LoadGoodsListResponse.class);

                        callback.onValue(res);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Searches stored persons by text, type and member flag. Rows are parsed one by one into
     * MMPerson, and a missing data array gives an empty list.
     */
    @Override
    public void searchPersons(String search, String searchType, String isMember, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("search", search);
        params.put("type", searchType);
        params.put("is_member", isMember);


        new ApiRequest(Request.Method.GET, "/Order/searchPerson", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    ArrayList<MMPerson> list = new ArrayList<>();

                    if (isOk == 0) {

                        JSONArray da = jsonObject.optJSONArray("data");

                        if (da != null) {

                            for (int i = 0; i < da.length(); i++) {

                                JSONObject o = da.optJSONObject(i);
                                MMPerson p = new MMPerson();
                                p.fromJson(o);
                                list.add(p);
                            }
                        }
                        callback.onValue(list);
                    } else {

                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches the detail of one order, always with is_print set to 1.
     */
    @Override
    public void loadOrderDetail(String orderId, String gid, String noticeId, String torpId, Context context, final ValueCallback2 callback) {


        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("gid", gid);
        params.put("is_print","1");
        // noticeId and torp_id are optional. Each is added only when non-empty, because
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(noticeId)){
            params.put("noticeId",noticeId);
        }
        if (!TextUtils.isEmpty(torpId)){
            params.put("torp_id",torpId);
        }

        new ApiRequest(Request.Method.GET, "/Order/orderDetail", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        // Returned even when data is missing, so the caller may receive an order
                        // with no fields filled in.
                        MMOrder order = new MMOrder();

                        if (JsonUtils.hasJsonObject(jsonObject, "data")) {

                            order.fromJson(jsonObject.getJSONObject("data"));
                        }

                        callback.onValue(order);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Searches delivery addresses through /Redirect/index, routed by the three *_r keys. Rows use
     * the MMPerson model and the same parsing as searchPersons.
     */
    @Override
    public void searchDeliveryAddresses(String keyword, String type, String name, String phone, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("module_r","Ucmm");
        params.put("controller_r", "Order");
        params.put("action_r", "searchDeliveryAddress");
        params.put("kw", keyword);
        params.put("name", name);
        params.put("phone", phone);
        params.put("type", type);
        new ApiRequest(Request.Method.GET, "/Redirect/index", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    ArrayList<MMPerson> list = new ArrayList<>();

                    if (isOk == 0) {

                        JSONArray da = jsonObject.optJSONArray("data");

                        if (da != null) {

                            for (int i = 0; i < da.length(); i++) {

                                JSONObject o = da.optJSONObject(i);
                                MMPerson p = new MMPerson();
                                p.fromJson(o);
                                list.add(p);
                            }
                        }
                        callback.onValue(list);
                    } else {

                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Creates a custom log entry on an order and returns the new order_log_id string.
     */
    @Override
    public void addOrderLog(String orderId, String orderLogType, String logTime,String userVisible, String detail, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("order_log_type",orderLogType);
        params.put("log_time",logTime);
        params.put("user_visible",userVisible);
        params.put("thing",detail);

        // POST with the map in the second slot and null in the first, as with the other log
        // writes.
        new ApiRequest(Method.POST, "/Order/addCustomOrderLog", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        // optJSONObject gives null when data is missing. The optString call then
                        // throws, ending in the data-error text.
                        String orderLogId = jsonObject.optJSONObject("data").optString("order_log_id");
                        callback.onValue(orderLogId);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * Edits an existing custom log entry. It sends the same fields as addOrderLog plus
     * order_log_id, and passes back the id the server returns.
     */
    @Override
    public void modifyOrderLog(String orderId,String orderLogId, String orderLogType, String logTime, String userVisible, String detail, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("order_log_id",orderLogId);
        params.put("order_log_type",orderLogType);
        params.put("log_time",logTime);
        params.put("user_visible",userVisible);
        params.put("thing",detail);

        new ApiRequest(Method.POST, "/Order/modifyCustomOrderLog", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        String order_log_id = jsonObject.optJSONObject("data").optString("order_log_id");
                        callback.onValue(order_log_id);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * Loads one page of the app order list. Each optional filter is added only when its argument
     * is non-empty.
     */
    @Override
    public void loadFilteredOrders(String whichSide, String companyName, String state, String currentPage, String start, String end, String keyWord, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("category", "Order");
        params.put("name", "OrderList");
        params.put("tab", "app_order_list");
        params.put("ajax", "true");
        // The date filter checks only start. A set start with a null end therefore still sends the
        // upper bound, as the text null 23:59:59.
        if (!TextUtils.isEmpty(start)) {
            params.put("filter[billing_date][0][0]", ">=");
            params.put("filter[billing_date][0][1]", start + " 00:00:00");
            params.put("filter[billing_date][1][0]", "<=");
            params.put("filter[billing_date][1][1]", end + " 23:59:59");
        }
        // currentPage is already a String, so String.valueOf returns it unchanged, or the text
        // null when it is null.
        params.put("page_num", String.valueOf(currentPage));
        params.put("page_size", "20");
        if (!TextUtils.isEmpty(state)){
            // The value unsigned becomes a negated group, query[1][_logic]=not with
            // proc_state_filter=signed. Any other non-empty state is sent as a plain
            // proc_state_filter.
            if (TextUtils.equals("unsigned",state)){
                params.put("query[1][_logic]","not");
                params.put("query[1][proc_state_filter]","signed");
            }else {
                params.put("query[proc_state_filter]",state);
            }
        }
        // Direction needs both arguments. The value in puts companyName under upstream_id, and any
        // other value puts it under downstream_id.
        if (!TextUtils.isEmpty(whichSide)&&!TextUtils.isEmpty(companyName)) {
            if (TextUtils.equals("in",whichSide)){
                params.put("query[upstream_id]",companyName);
            }else {
                params.put("query[downstream_id]",companyName);
            }
        }
        // Added whenever companyName is set, independent of whichSide. It sits in the same
        // query[1] group that the unsigned negation uses.
        if (!TextUtils.isEmpty(companyName)){
            params.put("query[1][company_id][]",companyName);
        }
        // With a date range the keyword matches only order_number. Without one, it goes into an
        // or-group, query[0], that offers the same text to fifteen fields covering order numbers,
        // goods, both parties' names, phones and addresses, staff names and cities.
        if (!TextUtils.isEmpty(keyWord)){
            if (!TextUtils.isEmpty(start)){
                params.put("query[order_number]",keyWord);
            }else {
                params.put("query[0][_logic]","or");
                params.put("query[0][order_number]",keyWord);
                params.put("query[0][global_order_id]",keyWord);
                params.put("query[0][goods_sn]",keyWord);
                params.put("query[0][consignor_phone]",keyWord);
                params.put("query[0][consignor_name]",keyWord);
                params.put("query[0][goods_names]",keyWord);
                params.put("query[0][consignee_name]",keyWord);
                params.put("query[0][consignee_phone]",keyWord);
                params.put("query[0][creator_name]",keyWord);
                params.put("query[0][transactor_name]",keyWord);
                params.put("query[0][consignor_address]",keyWord);
                params.put("query[0][consignee_address]",keyWord);
                params.put("query[0][start_city]",keyWord);
                params.put("query[0][to_city]",keyWord);
                params.put("query[0][goods_serial_no]",keyWord);
            }
        }

        new ApiRequest(Request.Method.GET, "/Order/appOrderList", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        Map<String,Object> realValue = new HashMap<>();
                        Log.i("TAG","TIME1=" + System.currentTimeMillis());
                        MMOrderInfoEntty mm = MMOrderInfoEntty.objectFromData(jsonObject.getString("data"));
                        ArrayList<MMOrderForFilter> list = MMOrderInfoEntty.trans2OrderForFilter(mm);
                        realValue.put("weight_unit",mm.weightUnit);
                        if (mm.totalInfo != null){
                            realValue.put("total_price",mm.totalInfo.totalPrice);
                            realValue.put("collection_on_delivery",mm.totalInfo.collectionOnDelivery);
                            realValue.put("total_weight",mm.totalInfo.totalWeight);
                            realValue.put("total_volume",mm.totalInfo.totalVolume);
                            realValue.put("total_quantity",mm.totalInfo.quantities);
                            realValue.put("total",mm.totalInfo.count);
                        }
                        realValue.put("list",list);
                        callback.onValue(realValue);

                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Registers a member with bank and contact details, all sent as GET parameters.
     */
    @Override
    public void addMember(String bankName, String bankCardNum, String accountHolder, String payeeIdCard, String memberCode, String contractPhone, String shipperPhone, String memberCodeDiy, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bank_name", bankName);
        params.put("bank_card_num", bankCardNum);
        params.put("account_holder", accountHolder);
        // bank_card_num is put a second time with the same value, which leaves one entry in the
        // map.
        params.put("bank_card_num", bankCardNum);
        params.put("payee_id_card", payeeIdCard);
        params.put("member_code", memberCode);
        params.put("contractphone", contractPhone);
        params.put("shipper_phone", shipperPhone);
        params.put("member_code_diy", memberCodeDiy);

        new ApiRequest(Request.Method.GET, "/Customer/addMember", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        // Returns data.member_code, or an empty string when that key is absent. A
                        // missing data object makes the call throw into the catch.
                        callback.onValue(jsonObject.optJSONObject("data").optString("member_code", ""));
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Works like loadFilteredOrders, but always sends the date range, with optional start_city and
     * to_city filters and an order_number keyword.
     */
    @Override
    public void loadOrdersByCity(String whichSide, String companyName, String state, String currentPage, String start, String end,  String creatorId, String start_city, String to_city,String keyWord, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("category", "Order");
        params.put("name", "OrderList");
        params.put("tab", "app_order_list");
        params.put("ajax", "true");
        // start and end are concatenated without checks, so a null bound is sent as the text null
        // with the time appended.
        params.put("filter[billing_date][0][0]", ">=");
        params.put("filter[billing_date][0][1]", start + " 00:00:00");
        params.put("filter[billing_date][1][0]", "<=");
        params.put("filter[billing_date][1][1]", end + " 23:59:59");
        params.put("page_num", String.valueOf(currentPage));
        params.put("page_size", "20");
        if (!TextUtils.isEmpty(state)){
            if (TextUtils.equals("unsigned",state)){
                params.put("query[1][_logic]","not");
                params.put("query[1][proc_state_filter]","signed");
            }else {
                params.put("query[proc_state_filter]",state);
            }
        }
        // The city filters are independent. Either one, both or neither may be sent.
        if (!TextUtils.isEmpty(start_city)){
            params.put("query[start_city]", start_city);
        }
        if (!TextUtils.isEmpty(to_city)){
            params.put("query[to_city]", to_city);
        }
        if (!TextUtils.isEmpty(keyWord)){
            params.put("query[order_number]",keyWord);
        }
        new ApiRequest(Request.Method.GET, "/Order/appOrderList", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        Map<String,Object> realValue = new HashMap<>();
                        MMOrderInfoEntty mm = MMOrderInfoEntty.objectFromData(jsonObject.getString("data"));
                        ArrayList<MMOrderForFilter> list = MMOrderInfoEntty.trans2OrderForFilter(mm);
                        realValue.put("weight_unit",mm.weightUnit);
                        if (mm.totalInfo != null){
                            realValue.put("total_price",mm.totalInfo.totalPrice);
                            realValue.put("collection_on_delivery",mm.totalInfo.collectionOnDelivery);
                            realValue.put("total_weight",mm.totalInfo.totalWeight);
                            realValue.put("total_volume",mm.totalInfo.totalVolume);
                            realValue.put("total_quantity",mm.totalInfo.quantities);
                            realValue.put("total",mm.totalInfo.count);
                        }
                        realValue.put("list",list);
                        callback.onValue(realValue);

                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads a page of orders for the sign-off screens, with the print configuration when the
     * server includes it.
     */
    @Override
    public void loadSignOrders(String filter_date,
                               String pager_index,
                               String pagesize,
                               String is_sort,
                               String start_date,
                               String end_date,
                               String gid,
                               String consignee_name,
                               String consignee_phone,
                               String consignor_name,
                               String consignor_phone,
                               String signed,
                               String app_print_flag,
                               String original_receipt_flag,
                               String goods_name,
                               String goods_sn,
                               final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "all");
        // filter_date picks at most one extra flag. unsign sends signed_status, unreceipt sends
        // app_receipt_flag filled from original_receipt_flag, unprint sends app_print_flag, and
        // any other value sends none.
        if ("unsign".equals(filter_date)) {
            params.put("signed_status", signed);
        } else if ("unreceipt".equals(filter_date)) {
            params.put("app_receipt_flag", original_receipt_flag);
        } else if ("unprint".equals(filter_date)) {
            params.put("app_print_flag", app_print_flag);
        }
        params.put("pager[index]", pager_index);
        params.put("pager[pagesize]", pagesize);
        params.put("sort", is_sort);
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        // The request names differ from the argument names: gid goes out as order_num and goods_sn
        // as goods_num.
        params.put("order_num", gid);
        params.put("consignee_name", consignee_name);
        params.put("consignee_phone", consignee_phone);
        params.put("consignor_name", consignor_name);
        params.put("consignor_phone", consignor_phone);
        params.put("goods_name", goods_name);
        params.put("goods_num", goods_sn);
        new ApiRequest(Request.Method.GET, "/Order/get_sign_order_list", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        Map<String,Object> realValue = new HashMap<>();
                        JSONObject data = jsonObject.optJSONObject("data");
                        List<MMOrderForFilter> list = new ArrayList<>();
                        if (data != null) {
                            JSONArray orderList = data.optJSONArray("order_list");
                            if (orderList != null) {
                                for (int i = 0; i < orderList.length(); i++) {
                                    JSONObject o = orderList.optJSONObject(i);
                                    MMOrderForFilter order = new MMOrderForFilter();
                                    order.fromJson(o);
                                    list.add(order);
                                }
                            }
                            // When data has mobile_print_cfg, it is decoded and returned under
                            // print_cfg. Without it, the map holds only list.
                            if (data.has("mobile_print_cfg")){
                                MMOrderPrintCfg configModel = new MMOrderPrintCfg();
                                realValue.put("print_cfg",configModel.fromJSON(data.optJSONObject("mobile_print_cfg")));
                            }

                        }
                        realValue.put("list",list);
                        callback.onValue(realValue);

                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Posts the co configuration with the map in the second slot. The raw Map type accepts values
     * of any type, so getIsSelected results go in as they are.
     */
    @Override
    public void updateCoConfig(String start_city, String payment_mode, String cee_mode, String to_goods_name, String default_goods_num, String receipt_num, ArrayList<PaymentMethod> list, final TextCallback callback) {
        Map params = new HashMap<String, String>();

        params.put("startCity", start_city);
        // "-1" marks an unset choice, and its key is left out. A null payment_mode or cee_mode throws.
        if (!payment_mode.equals("-1")) {
            params.put("payment_mode", payment_mode);
        }
        if (!cee_mode.equals("-1")) {
            params.put("cee_mode", cee_mode);
        }
        params.put("toGoodsName", to_goods_name);
        params.put("default_goods_num", default_goods_num);
        params.put("receipt_num", receipt_num);

        // Adds one entry per payment method, keyed by that method's key. For example, a method
        // with key 3 and selection 1 adds common_payment_mode[3]=1. list must not be null, because
        // size() is called on it.
        for (int i = 0; i < list.size(); i++) {
            params.put("common_payment_mode[" + list.get(i).getKey() + "]", list.get(i).getIsSelected());
        }

        new ApiRequest(Method.POST, "/Order/updateCoConfig", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        callback.onComplete();
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络数据错误，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * Settles a co delivery ticket for a set of orders. The orders and ticket id are packed into
     * one JSON object, such as {"order_ids":["1","2"],"ticket_id":"T"}, and sent as its text under
     * req.
     */
    @Override
    public void settleCoDeliveryTicket(ArrayList<String> orderIds, String ticketId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (String orderId:orderIds){
            jsonArray.put(orderId);
        }
        // A JSONException is only printed. The request still goes out with whatever keys had
        // already been put.
        try{
            jsonObject.put("order_ids",jsonArray);
            jsonObject.put("ticket_id",ticketId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.put("req",jsonObject.toString());

        new ApiRequest(Method.GET, "/Finance/coDeliveryTicketSettle", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when errno is missing or not numeric, so such a reply
                    // counts as success here, where getInt would have thrown.
                    if (jsonObject.optInt("errno") == 0) {

                        callback.onValue(null);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Signs several orders at once by POST with the map in the second slot.
     */
    @Override
    public void signReceiveBatch(ArrayList<String> orderNums, String receiver, String idNumber, String signTime, String attach_pay_arrival, String coDeliveryCollect, String signManagerId,final ValueCallback2 callback) {
        Map<String,String> params = new HashMap<>();
        // from=mobile is also sent by signReceiveWithImages, which posts to the same
        // /Order/signReceive path.
        params.put("from","mobile");

        if(orderNums != null && !orderNums.isEmpty()) {

            for(int i = 0; i < orderNums.size(); i ++) {

                params.put("OrderNum[" + i + "]", orderNums.get(i));
            }
        }

        // cb_qianshou and type are fixed for this batch form. The sign_data[...] keys group the
        // two collect fields and the sign manager id under one nested name.
        params.put("cb_qianshou","1");
        params.put("type","4");
        params.put("receiver",receiver);
        params.put("idNumber",idNumber);
        params.put("signTime",signTime);
        params.put("sign_data[pay_arrival_collect]",attach_pay_arrival);
        params.put("sign_data[co_delivery_collect]",coDeliveryCollect);
        params.put("sign_data[sign_manager_id]",signManagerId);

        new ApiRequest(Method.POST, "/Order/signReceive", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject json = new JSONObject(response);
                    if(json.getInt("errno") == 0) {

                        callback.onValue(null);
                    } else {

                        callback.onMessage(json.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {
                Log.d("zhangsan",volleyError.toString());
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * Creates a co delivery ticket from order ids, totals and payee details, packed into one JSON
     * object under req as in settleCoDeliveryTicket.
     */
    @Override
    public void addCoDeliveryTicket(ArrayList<String> orderId, String cd_total, String cd_fee_total, String cd_paid_total, String original_cd_total, String payee, String account_num, String payee_phone, String payee_id_num, String bankName, String original_cd_fee_total, String original_cd_paid_total,  final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (String id:orderId){
            jsonArray.put(id);
        }
        try{
            // The JSON keys differ from the argument names, and several amounts are similar, so
            // each put should be checked against the argument it reads when the form changes.
            jsonObject.put("order_ids",jsonArray);
            jsonObject.put("co_delivery_todo",cd_total);
            jsonObject.put("pay_co_delivery_todo",original_cd_total);
            jsonObject.put("co_delivery_fee_todo",cd_fee_total);
            jsonObject.put("co_delivery_paid_todo",cd_paid_total);
            jsonObject.put("payee",payee);
            jsonObject.put("account_num",account_num);
            jsonObject.put("payee_phone",payee_phone);
            jsonObject.put("payee_id_num", payee_id_num);
            jsonObject.put("payee_bank", bankName);
            jsonObject.put("ori_co_delivery", original_cd_fee_total);
            jsonObject.put("ori_co_delivery_fee", original_cd_paid_total);
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.put("req",jsonObject.toString());

        new ApiRequest(Method.GET, "/Order/addCoDeliveryTicket", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errno") == 0) {

                        JSONObject data = jsonObject.optJSONObject("data");

                        // data is re-serialized and decoded into CoDeliveryTicketAddSuccess. A
                        // reply without data leaves data null, and the toString call throws into
                        // the catch.
                        CoDeliveryTicketAddSuccess addSuccess = CoDeliveryTicketAddSuccess.objectFromData(data.toString());
                        callback.onValue(addSuccess);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Signs one order, with optional photos, as a multipart form. Scalar fields are copied from
     * signJson with optString, so missing keys go out as empty strings.
     */
    @Override
    public void signReceiveWithImages(JSONObject signJson, List<String> imagePaths, final TextCallback callback) {
        FormData formData = new FormData();
        formData.put("from","mobile");
        formData.put("is_upload",signJson.optString("is_upload"));
        formData.put("order_id",signJson.optString("order_id"));
        formData.put("OrderNum",signJson.optString("OrderNum"));
        formData.put("signTime",signJson.optString("signTime"));
        formData.put("receiver",signJson.optString("receiver"));
        formData.put("idNumber",signJson.optString("idNumber"));
        formData.put("mes_to_cor",signJson.optString("mes_to_cor"));
        formData.put("cor_msg",signJson.optString("cor_msg"));
        formData.put("receipt_receive",signJson.optString("receipt_receive"));
        // sign_data must be an object. Its fields are read through optJSONObject outside any try,
        // so a missing sign_data throws NullPointerException straight to the caller before any
        // request exists.
        formData.put("sign_data[sign_manager_id]",signJson.optJSONObject("sign_data").optString("sign_manager_id"));
        formData.put("sign_data[compensate]",signJson.optJSONObject("sign_data").optString("compensate"));
        formData.put("sign_data[compensate_reason]",signJson.optJSONObject("sign_data").optString("compensate_reason"));
        formData.put("sign_data[pay_arrival_collect]",signJson.optJSONObject("sign_data").optString("pay_arrival_collect"));
        formData.put("sign_data[co_delivery_collect]",signJson.optJSONObject("sign_data").optString("co_delivery_collect"));

        // abnormal_info is attached only when it is an object. It is sent as its whole JSON text
        // in one field, not as separate keys.
        if (signJson.has("abnormal_info") && signJson.optJSONObject("abnormal_info") != null){
            Log.d("LISI",signJson.optJSONObject("abnormal_info").optString("abnormal_type"));
            Log.d("LISI",signJson.optJSONObject("abnormal_info").optString("abnormal_desc"));
            formData.put("abnormal_info",signJson.optJSONObject("abnormal_info").toString());
        }

        // Photos are sent unless is_upload is exactly 0. A missing is_upload becomes an empty
        // string and so still uploads, which requires imagePaths to be non-null.
        if (!signJson.optString("is_upload").equals("0")){
            for (int i = 0; i < imagePaths.size(); i++) {
                // Each image is shrunk in place by compressImage before upload. Parts are numbered
                // from 1, so the first path is sent as uploadImg-1 and the second as uploadImg-2.
                File file = compressImage(imagePaths.get(i),1.5f);
                formData.putFile("uploadImg-"+String.valueOf(i+1),file);
            }
        }
        // Both maps are null and the form data goes in the extra argument. By this point the
        // photos have already been rewritten on disk, even if the request then fails.
        new ApiRequest(Method.POST, "/Order/signReceive", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        callback.onComplete();
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null,formData).reload();
    }

    /**
     * Loads the points that orders can be transferred to, requested with type to_point.
     */
    @Override
    public void loadTransferToUids(Context context, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        params.put("type","to_point");
        new ApiRequest(Request.Method.GET,"/Transfer/transferChangeToUidListContent", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    Map<String,Object> realValue = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    Gson gson = GsonProvider.get();
                    List<MMLeagueOrderReceivePoint> list = new ArrayList<MMLeagueOrderReceivePoint>();
                    if (isOk == 0) {
                        // Rows are decoded with Gson and returned under list. The list is empty
                        // when data is missing or is not an array.
                        JSONArray realarray = jsonObject.optJSONArray("data");
                        if(realarray != null) {

                            for (int i = 0; i < realarray.length(); i ++) {

                                MMLeagueOrderReceivePoint o = gson.fromJson(realarray.optJSONObject(i).toString(),MMLeagueOrderReceivePoint.class);
                                list.add(o);
                            }
                        }
                        realValue.put("list",list);
                        callback.onValue(realValue);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Loads an order in editable form from the same /Order/oinfo path as loadOrderInfo. Here the
     * reply is judged by errno, and the data text is decoded by MMOrderInfoForEdit.objectFromData.
     */
    @Override
    public void loadOrderForEdit(Context context, String orderNum, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("OrderNum", orderNum);

        new ApiRequest(Method.GET, "/Order/oinfo", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    if (isOk == 0) {

                        MMOrderInfoForEdit orderModel = MMOrderInfoForEdit.objectFromData(jsonObject.optString("data"));
                        callback.onValue(orderModel);
                    } else {

                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Submits an order change as a pair of old and new JSON texts, by POST with the map in the
     * second slot.
     */
    @Override
    public void modifyOrder(Context context, String oldJson, String newJson, final ValueCallback2 callback) {

        Map<String, String> httpParams = new HashMap<String, String>();
        httpParams.put("newJson", newJson);
        httpParams.put("oldJson", oldJson);

        new ApiRequest(Method.POST, "/Order/orderModify", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint reports success with isok 1 and puts the failure text in desc
                    // instead of errmsg.
                    int isOk = jsonObject.getInt("isok");
                    if (isOk == 1) {

                        callback.onValue(null);
                    } else {
                        callback.onMessage(jsonObject.optString("desc"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, httpParams).reload();
    }

    /**
     * Loads one transfer batch with its orders. trans_with, type and batch_id all come from the
     * caller. The result map holds list, ext and batchInfo, and batchInfo stays null when the
     * reply had no data object.
     */
    @Override
    public void loadTransferBatchDetail(Context context, String transWith, String type, String batchId, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("trans_with",transWith);
        params.put("type",type);
        params.put("batch_id",batchId);

        new ApiRequest(Request.Method.GET, "/TransferBatch/transferBatchDetail", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {
                    Map<String,Object> realValue = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    Gson gson = GsonProvider.get();
                    // As in loadTransferIns, ext.user_config is decoded before errno is read, so
                    // it must be present even on failure replies.
                    MMLeagueOrderExt mmLeagueOrderExt = gson.fromJson(jsonObject.getJSONObject("ext").getJSONObject("user_config").toString(),MMLeagueOrderExt.class);
                    List<MMLeagueOrder> list = new ArrayList<MMLeagueOrder>();
                    MMLeagueOrderToChangeIntoBatchDetail mmLeagueOrderToChangeIntoBatchDetail = null;
                    if (isOk == 0) {
                        JSONObject realObject = jsonObject.optJSONObject("data");
                        if (realObject != null){
                            JSONArray array = realObject.optJSONArray("orderInfo");
                            if (array != null){
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject1 = array.optJSONObject(i);
                                    MMLeagueOrder mmLeagueOrder = gson.fromJson(jsonObject1.toString(), MMLeagueOrder.class);
                                    Log.i("TAG","EXT   " + jsonObject1.getJSONObject("_ext").getBoolean("can_deal"));
                                    // Every order row needs _ext.can_deal, which is logged and
                                    // copied onto the model. A row without it fails the whole
                                    // reply.
                                    mmLeagueOrder.setCan_deal(jsonObject1.getJSONObject("_ext").getBoolean("can_deal"));
                                    list.add(mmLeagueOrder);
                                }
                            }
                            JSONObject ss = realObject.optJSONObject("batchInfo");
                            // batchInfo must exist once data does. A null ss throws on toString,
                            // and the caller gets the data-error text.
                            mmLeagueOrderToChangeIntoBatchDetail = gson.fromJson(ss.toString(), MMLeagueOrderToChangeIntoBatchDetail.class);
                        }
                        realValue.put("list",list);
                        realValue.put("ext",mmLeagueOrderExt);
                        realValue.put("batchInfo",mmLeagueOrderToChangeIntoBatchDetail);
                        callback.onValue(realValue);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }

                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Loads the bank list with no parameters, so both maps are null. data must be an array,
     * because getJSONArray throws otherwise.
     */
    @Override
    public void loadBankList(final ValueCallback2 callback) {

        new ApiRequest(Method.GET, "/Interface/getBankList", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        JSONArray array = jsonObject.getJSONArray("data");
                        ArrayList<MMBankInfo> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {

                            MMBankInfo bankInfoModel = new MMBankInfo();
                            bankInfoModel.fromJson(array.optJSONObject(i));
                            list.add(bankInfoModel);
                        }
                        callback.onValue(list);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Loads orders linked to one car record, continuing after last_order_id, in the
     * status-convention family with the orders array.
     */
    @Override
    public void loadOrdersByCarRecord(String carRecordId, int counts, int lastId, Context context, final ListFlagCallback callback) {

        Map<String, String> params = new HashMap<>();
        // String.valueOf on the String id leaves it unchanged, or gives the text null when the id
        // is null.
        params.put("car_record_id", String.valueOf(carRecordId));
        params.put("last_order_id", String.valueOf(lastId));

        new ApiRequest(Request.Method.GET, "/get_order_by_car_record", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 0) {
                        ArrayList<MMOrder> orderList = new ArrayList<>();
                        boolean hasMore = true;
                        if (JsonUtils.hasJsonObject(jsonObject, "data")) {
                            if (JsonUtils.hasJsonArray(jsonObject.getJSONObject("data"), "orders")) {
                                hasMore = jsonObject.getJSONObject("data").getInt("has_more") == 0 ? false : true;
                                JSONArray array = jsonObject.getJSONObject("data").getJSONArray("orders");
                                for (int i = 0; i < array.length(); i++) {
                                    MMOrder orderModel = new MMOrder();
                                    JSONObject innerJsonObject = (JSONObject) array.opt(i);
                                    orderModel.fromJson(innerJsonObject);
                                    orderList.add(orderModel);
                                }
                            }
                        }
                        callback.onItems(orderList, hasMore);
                    } else {

                        String message = jsonObject.getJSONObject("error").getString("code");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMOrderModel", "MMOrderModel error"+volleyError.toString());
            }
        }, params, null).reload();
    }

    /**
     * Sends the order id under oid to the set-sign-back path. Completion carries no data.
     */
    @Override
    public void setSignBack(String orderId, final TextCallback callback) {


        Map<String, String> params = new HashMap<String, String>();
        params.put("oid", orderId);

        new ApiRequest(Method.GET, "/Order/setSignBack", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOK = jsonObject.getInt("errno");

                    if(isOK == 0) {

                        callback.onComplete();
                    } else {

                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch(Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads the sign-off record of one order, sent as oid with is_print 1, and decodes data into
     * MMOrderSign.
     */
    @Override
    public void loadSignInfo(String orderId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("oid", orderId);
        params.put("is_print", "1");

        new ApiRequest(Method.GET, "/Order/getSignInfo", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOK = jsonObject.getInt("errno");

                    if(isOK == 0) {

                        MMOrderSign of = new MMOrderSign();
                        of.fromJson(jsonObject.optJSONObject("data"));
                        callback.onValue(of);
                    } else {

                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch(Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Deletes a custom log entry by order id and order_log_id, via POST with the map in the second
     * slot.
     */
    @Override
    public void deleteCustomOrderLog(String orderId,String orderLogId, final TextCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("order_log_id",orderLogId);

        new ApiRequest(Method.POST, "/Order/delCustomOrderLog", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        callback.onComplete();
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * 压缩图片，覆盖写回原文件；scale 未使用
     */
    public static File compressImage(String path,  float scale) {
        // The File returned is built from the same path that was read, so the caller uploads the
        // re-encoded bytes under the original name.
        File file = new File(path);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A sample size of 8 keeps one pixel in eight along each side. A 4000 by 3000 photo is
        // therefore read as 500 by 375, one sixty-fourth of the pixels.
        opts.inSampleSize = 8;  //数字越大读出的图片占用的heap越小
        // decodeFile returns null for a missing or undecodable image, and that leads to the null
        // return at the end without touching the file.
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        BufferedOutputStream bos = null;
        if (bitmap != null) {
            try {
                // When the open fails, the original file is returned without compressing.
                bos = new BufferedOutputStream(new FileOutputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return file;
            }
            // Quality 100 keeps JPEG loss to a minimum, so the size drop comes from the
            // downsampling, not from the quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }
        // A null result from here reaches formData.putFile unchanged in signReceiveWithImages.
        return null;
    }

    /**
     * Loads an order's log, which the server groups by type, and flattens it into one LogInfo
     * list. Each item is tagged with its group's display name.
     */
    @Override
    public void loadOrderLogInfo(String orderId, String uid, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("uid", uid);

        new ApiRequest(Method.GET, "/Log/oinfo_log", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Gson gson = GsonProvider.get();
                    LogInfo logInfo = new LogInfo();
                    JSONObject data = null;
                    JSONObject temp = new JSONObject("{}");
                    // data may arrive as something other than an object, such as an empty array.
                    // It is then replaced by an empty object, so no items are produced. A reply
                    // with no data key at all throws in get and ends in the catch.
                    if (jsonObject.get("data") instanceof  JSONObject){
                        data = jsonObject.getJSONObject("data");
                    }else {
                        data = temp;
                    }
                    JsonObject listJson = gson.fromJson(data.toString(),JsonObject.class);
                    // Each key names a log group, and LogInfoType.initType turns it into the name
                    // stored on every item of that group. The group's value must be an array, or
                    // getAsJsonArray throws.
                    for(Map.Entry<String, JsonElement> stringJsonElementEntry : listJson.entrySet()) {
                        String key = stringJsonElementEntry.getKey();
                        String name = LogInfoType.initType(key);
                        JsonArray jsonArray = listJson.getAsJsonArray(key);
                        for (int i = 0;i< jsonArray.size();i++){
                            JsonObject innerJson = (JsonObject) jsonArray.get(i);
                            LogInfo.LogInfoItem logInfoItem = LogInfo.LogInfoItem.objectFromData(innerJson.toString());
                            logInfoItem.type = name;
                            // transInfo is parsed only when it is an object. An array, or no
                            // value, leaves trans null.
                            JsonElement trans = innerJson.get("transInfo");
                            if (trans != null){
                                if (trans.isJsonArray()){
                                    logInfoItem.trans = null;
                                }
                                if (trans.isJsonObject()){
                                    logInfoItem.trans = LogInfo.TransInfo.objectFromData(trans.toString());
                                }
                            }else {
                                logInfoItem.trans = null;
                            }

                            logInfo.list.add(logInfoItem);
                        }
                    }

                    // Items are parsed before errno is checked, and optInt treats a missing errno
                    // as 0. A reply without errno but with valid groups therefore counts as
                    // success.
                    int errno = jsonObject.optInt("errno");
                    if (errno == 0) {
                        callback.onValue(logInfo);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Searches co delivery ticket history, packing all filters into one JSON object under req.
     */
    @Override
    public void loadCoDeliveryHistory(String batchNum, String payee, String accountNum, String payeePhone, String grantState, String ticketTime, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try{
            // Every filter key is always present. Null and empty inputs are both sent as empty
            // strings, so the server never sees a missing key.
            jsonObject.put("batch_num",TextUtils.isEmpty(batchNum) ? "" : batchNum);
            jsonObject.put("payee",TextUtils.isEmpty(payee) ? "" : payee);
            jsonObject.put("account_num",TextUtils.isEmpty(accountNum) ? "" : accountNum);
            jsonObject.put("payee_phone",TextUtils.isEmpty(payeePhone) ? "" : payeePhone);
            jsonObject.put("grant_state",TextUtils.isEmpty(grantState) ? "" : grantState);
            jsonObject.put("ticket_time",TextUtils.isEmpty(ticketTime) ? "" : ticketTime);
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.put("req",jsonObject.toString());

        new ApiRequest(Method.GET, "/Finance/coDeliveryTicketHistory", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.optInt("errno") == 0) {

                        // The whole reply, not just data, is decoded by
                        // CoDeliveryTicketHistory.objectFromData.
                        CoDeliveryTicketHistory responneMd = CoDeliveryTicketHistory.objectFromData(jsonObject.toString());
                        callback.onValue(responneMd);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch(Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Asks for price-unit suggestions. The reply is judged by isok, but its failure text is read
     * from errmsg.
     */
    @Override
    public void loadSugPriceUnits(String consignorId, String consigneeId, String city, String oConsignorId, String oConsigneeId, String oCity, String goods_name, final ValueCallback2 callback) {

        Map<String,String> params = new HashMap<>();

        // The first three arguments go under sug_goods[...], and the o-prefixed ones go under
        // top-level keys with the same names. The goods name is sent separately as GoodsName.
        params.put("sug_goods[ConsignorId]", consignorId);
        params.put("sug_goods[ConsigneeId]", consigneeId);
        params.put("sug_goods[city]", city);
        params.put("ConsignorId", oConsignorId);
        params.put("ConsigneeId", oConsigneeId);
        params.put("city", oCity);
        params.put("GoodsName", goods_name);

        new ApiRequest(Method.GET, "/Interface/get_sug_oinfo", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    ArrayList<MMSugPriceUnit> list = new ArrayList<>();
                    if(jsonObject.getInt("isok") == 1) {

                        JSONArray da = jsonObject.optJSONArray("data");
                        if(da != null) {

                            for(int i = 0; i < da.length(); i ++) {

                                JSONObject o = da.optJSONObject(i);
                                MMSugPriceUnit unit = new MMSugPriceUnit();
                                unit.fromJson(o);
                                list.add(unit);
                            }
                        }
                        callback.onValue(list);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch(Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }


    /**
     * Loads sign-off data for several orders at once. Ids go out as order_id[0], order_id[1] and
     * so on, with is_batch 1, and data is decoded with Gson into MultiSignInfoResponse.
     */
    @Override
    public void loadMultiSignInfo(ArrayList<String> orderIds, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        if (orderIds != null && !orderIds.isEmpty()) {
            for (int i = 0; i < orderIds.size(); i++) {
                params.put("order_id[" + i + "]", orderIds.get(i));
            }
        }
        params.put("is_batch", "1");

        new ApiRequest(Method.GET, "/Order/getTheOrder", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") == 0) {

                        JSONObject data = jsonObject.optJSONObject("data");

                        MultiSignInfoResponse responseModel = GsonProvider.get().fromJson(data.toString(), MultiSignInfoResponse.class);
                        callback.onValue(responseModel);
                    } else {

                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Searches distribution entities, passing the caller's req_data text through unchanged, with
     * the 5000 timeout.
     */
    @Override
    public void searchDistributionCenters(Context context, String requestData, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("req_data", requestData);

        new ApiRequest(Method.GET, "/Distribution/unionEntitySearch", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {
                    Map<String,Object> realValue = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");
                    Gson gson = GsonProvider.get();
                    List<MMLeagueOrderDistributionCenter> list = new ArrayList<MMLeagueOrderDistributionCenter>();
                    if (isOk == 0) {
                        // data must be an array, because getJSONArray throws otherwise. Each
                        // element is decoded with Gson into MMLeagueOrderDistributionCenter.
                        JSONArray object = jsonObject.getJSONArray("data");
                        if (object != null) {
                            for (int i = 0; i < object.length(); i++) {
                                MMLeagueOrderDistributionCenter mmLeagueOrderDistributionCenter = gson.fromJson(object.optJSONObject(i).toString(), MMLeagueOrderDistributionCenter.class);
                                list.add(mmLeagueOrderDistributionCenter);
                            }
                        }
                        realValue.put("list",list);
                        callback.onValue(realValue);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Loads default destination suggestions for a slice. No errno is checked, and a reply without
     * a data object gives an empty list.
     */
    @Override
    public void loadDefaultSugToCity(Context context, String sliceNum, String toNetwork, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("slice_num",sliceNum);
        // toNetwork is sent only when non-empty. It must not be null, because length() is called
        // on it before any request.
        if (toNetwork.length()>0){
            params.put("toNetwork",toNetwork);
        }

        new ApiRequest(Method.GET, "/Sug/DefaultSugToCity", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // The server's key-value object is copied into a plain HashMap first, so the
                    // list follows HashMap iteration order, not the order of the reply.
                    Map map = new HashMap();
                    JSONObject sugListObject = jsonObject.optJSONObject("data");
                    List<MMSugContent> list = new ArrayList<MMSugContent>();
                    if (sugListObject != null){
                        Iterator it = sugListObject.keys();
                        while (it.hasNext()){
                            String key = (String)it.next();
                            String value = sugListObject.optString(key);
                            map.put(key,value);
                        }
                        for (Iterator iter = map.entrySet().iterator(); iter.hasNext();){
                            MMSugContent content = new MMSugContent();
                            Map.Entry element = (Map.Entry) iter.next();
                            Object strKey = element.getKey();
                            Object strObj = element.getValue();
                            // Each pair becomes one MMSugContent through fromString(key, value).
                            // Values have already been converted to strings by optString.
                            content.fromString(element.getKey().toString(),element.getValue().toString());
                            list.add(content);
                        }
                    }
                    callback.onValue(list);
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads the add-member settings with no parameters and stores them on one MMAddVipSetting: the
     * bank list and the edit_member_code value.
     */
    @Override
    public void loadEditMemberCodeCheck(final ValueCallback2 callback) {

        new ApiRequest(Method.GET, "/Customer/checkSetEditMemberCode", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        MMAddVipSetting addVipSettingModel = new MMAddVipSetting();
                        // Both data and bank_list are read with opt calls, and the length() call
                        // throws when either is absent, sending the caller the data-error text.
                        JSONArray array = jsonObject.optJSONObject("data").optJSONArray("bank_list");
                        ArrayList<MMBankInfo> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {

                            MMBankInfo bankInfoModel = new MMBankInfo();
                            bankInfoModel.fromJson(array.optJSONObject(i));
                            list.add(bankInfoModel);
                        }
                        addVipSettingModel.setMmBankCardInfoArrayList(list);
                        addVipSettingModel.setEdit_member_code(jsonObject.optJSONObject("data").optString("edit_member_code"));
                        callback.onValue(addVipSettingModel);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Deletes an order whose id is sent as o_id.
     */
    @Override
    public void deleteOrder(String orderId, final TextCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("o_id", orderId);

        new ApiRequest(Method.GET, "/Order/orderDelete", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint reports success with isok 1 and puts the failure text in desc.
                    // optInt makes a missing isok count as failure.
                    if (jsonObject.optInt("isok") == 1) {

                        callback.onComplete();
                    } else {

                        String message = jsonObject.optString("desc");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Uploads a print configuration that the caller has already serialized, as the single cfg
     * parameter. Success returns an empty string.
     */
    @Override
    public void uploadPrintConfig(String cfg, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cfg", cfg);

        new ApiRequest(Method.GET, "/Order/uploadOrderPrintCfg", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {

                        callback.onValue("");
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Posts the given order ids, as order_id_list[0], order_id_list[1] and so on, to the mobile
     * print flag path, with the map in the second slot.
     */
    @Override
    public void setMobilePrintFlag(ArrayList<String> orderIdList, final ValueCallback2 callback) {

        HashMap map = new HashMap();
        if (orderIdList != null && !orderIdList.isEmpty()) {
            for (int i = 0; i < orderIdList.size(); i++) {
                map.put("order_id_list[" + i + "]", orderIdList.get(i));
            }
        }
        new ApiRequest(Method.POST, "/Order/set_mobile_print_flag", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int errno = jsonObject.getInt("errno");
                    // The callback runs only on errno 0. A non-zero errno, a parse failure or a
                    // transport error ends without any callback at all.
                    if (errno == 0) {
                        callback.onValue(null);
                    }
                } catch (Exception e) {
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
            }
        }, null, map).reload();
    }

    /**
     * Rejects the transferred orders described by the caller's req_data text, with the 5000
     * timeout. Success carries null.
     */
    @Override
    public void rejectTransfer(Context context, String reqData, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("req_data", reqData);

        new ApiRequest(Method.GET, "/Transfer/orderReject", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        callback.onValue(null);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Loads the mobile sign-off switches that setMobileSignConfig saves, decoding data with Gson
     * into SignConfigItem.
     */
    @Override
    public void loadMobileSignConfig(final ValueCallback2 callback) {

        new ApiRequest(Method.GET, "/Order/get_mobile_sign_config", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    int errno = jsonObject.getInt("errno");
                    if (errno == 0) {
                        try {
                            // optString gives an empty string when data is missing. Gson's
                            // fromJson returns null for empty input, so in that case the caller
                            // receives onValue(null).
                            SignConfigItem signConfigItem = GsonProvider.get().fromJson(jsonObject.optString("data"), SignConfigItem.class);
                            callback.onValue(signConfigItem);
                        } catch (Exception e) {
                            // Decoding has its own try, so a data shape that Gson cannot map gets
                            // a request-data-error text, distinct from the text used for an
                            // unparseable reply.
                            callback.onMessage("请求数据异常");
                        }
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Suggests a member code for a bank card number and returns data.member_code. A missing data
     * object throws into the catch.
     */
    @Override
    public void loadMemberCode(String bankCardNum, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("bank_card_num", bankCardNum);

        new ApiRequest(Method.GET, "/Sug/memberCodeSug", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int errno = jsonObject.getInt("errno");

                    if (errno == 0) {

                        JSONObject da = jsonObject.optJSONObject("data");
                        callback.onValue(da.optString("member_code"));
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Posts order ids, as order_id_list[0], order_id_list[1] and so on, with the map in the second
     * slot.
     */
    @Override
    public void setReceivedMoneyFlag(ArrayList<String> orderIdList, final ValueCallback2 callback) {

        HashMap map = new HashMap();
        if (orderIdList != null && !orderIdList.isEmpty()) {
            for (int i = 0; i < orderIdList.size(); i++) {
                map.put("order_id_list[" + i + "]", orderIdList.get(i));
            }
        }
        new ApiRequest(Method.POST, "/Order/set_received_money_flag", new ResponseCallback() {
            @Override
            public void onResult(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int errno = jsonObject.getInt("errno");
                    if (errno == 0) {
                        // Success passes the fixed string shown rather than anything from the
                        // reply. A transport error is reported with the request-data-error text
                        // instead of the network-unavailable one.
                        callback.onValue("-10001");
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("请求数据异常");
            }
        }, null, map).reload();
    }

    /**
     * Accepts the transferred orders described by req_data, with the 5000 timeout. Success carries
     * null.
     */
    @Override
    public void acceptTransferOrders(Context context, String reqData, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("req_data", reqData);

        new ApiRequest(Method.GET, "/Transfer/orderListAccept", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        callback.onValue(null);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Loads a template by id and reads it with fromJsonScan into MMCoPickInfo.
     */
    @Override
    public void loadCoPickTemplate(String id, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);

        new ApiRequest(Method.GET, "/template/getTemplate", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        MMCoPickInfo pickInfo = new MMCoPickInfo();
                        // The template sits at data.template. A missing data object throws into
                        // the catch, while a missing template passes null to fromJsonScan.
                        pickInfo.fromJsonScan(jsonObject.optJSONObject("data").optJSONObject("template"));
                        callback.onValue(pickInfo);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads the orders for a new co delivery ticket. The ids are packed as {"order_ids":[...]}
     * under req, and the whole reply goes to CoDeliveryTicketOrders.objectFromData.
     */
    @Override
    public void loadCoDeliveryTicketOrders(ArrayList<String> orderIds, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        JSONArray idList = new JSONArray();

        for (String orderId:orderIds) {
            idList.put(orderId);
        }
        try{
            jsonObject.put("order_ids",idList);
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.put("req",jsonObject.toString());

        new ApiRequest(Method.GET, "/Finance/getCoDeliveryTicketOrders", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.optInt("errno") == 0) {

                        CoDeliveryTicketOrders responneMd = CoDeliveryTicketOrders.objectFromData(jsonObject.toString());
                        callback.onValue(responneMd);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch(Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Undoes an accept for the orders described by req_data, with the 5000 timeout. Success
     * carries null.
     */
    @Override
    public void cancelAcceptTransfer(Context context, String reqData, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("req_data", reqData);

        new ApiRequest(Method.GET, "/Transfer/orderAcceptCancel", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        callback.onValue(null);
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {

                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Posts a co offline record, with the map in the second slot and from set to mobile, then
     * decodes data into MMCoOffline.
     */
    @Override
    public void uploadCoOffline(String req_data, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("req_data", req_data);
        params.put("from","mobile");

        new ApiRequest(Method.POST, "/Order/coOffline", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("errno") == 0) {

                        MMCoOffline offlineModel = MMCoOffline.objectFromData(jsonObject.optJSONObject("data").toString());
                        callback.onValue(offlineModel);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch(Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null,params).reload();
    }

    /**
     * Asks whether the co delivery values of the given orders may be changed. The ids are packed
     * with Gson's JsonArray rather than org.json, giving the same {"order_ids":[...]} text under
     * req.
     */
    @Override
    public void checkCdModify(ArrayList<String> cdOrderId, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        JsonArray jsonArray = new JsonArray();

        for (String orderId:cdOrderId) {
            jsonArray.add(orderId);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("order_ids",jsonArray);
        params.put("req",jsonObject.toString());

        new ApiRequest(Method.GET, "/Order/cdInfoModifyCheck", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.optInt("errno") == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // Two flags are packed into one number: the tens digit comes from
                        // cd_m_flag and the units digit from cd_fee_m_flag. So 1 and 0 give 10, 0
                        // and 1 give 1, and both set give 11. Decoding the digits back holds only
                        // while each flag stays between 0 and 9, and a missing flag counts as 0.
                        int canModify = dataObject.optInt("cd_m_flag")*10+dataObject.optInt("cd_fee_m_flag");
                        callback.onValue(canModify);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch(Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads the accept preview for one order, whose id is sent as order_id. data.order_info, the
     * data.point_info array and the top-level ext are all required.
     */
    @Override
    public void loadAcceptPre(Context context, String orderNum, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderNum);

        new ApiRequest(Method.GET, "/Transfer/orderAcceptPre", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                MMLeagueWayBillPre mmLeagueWayBillPre = new MMLeagueWayBillPre();
                List<MMLeaguePointInfo> list = new ArrayList<MMLeaguePointInfo>();
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if(isOk == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject order_info = data.getJSONObject("order_info");
                        JSONArray point_info = data.getJSONArray("point_info");
                        JSONObject ext = jsonObject.getJSONObject("ext");
                        Gson gson = GsonProvider.get();
                        for (int i = 0; i < point_info.length(); i++) {
                            MMLeaguePointInfo mmLeaguePointInfo = gson.fromJson(point_info.getJSONObject(i).toString(), MMLeaguePointInfo.class);
                            list.add(mmLeaguePointInfo);
                        }
                        MMLeagueWayBillPreExt mmLeagueWayBillPreExt = gson.fromJson(ext.toString(),MMLeagueWayBillPreExt.class);
                        OrderAcceptPreData orderAcceptPreData = new OrderAcceptPreData();
                        // order_info is read by OrderAcceptPreData.fromJsonLeague, while the
                        // points and ext are decoded with Gson. All three end up on one
                        // MMLeagueWayBillPre.
                        orderAcceptPreData.fromJsonLeague(order_info);
                        mmLeagueWayBillPre.setOrderInfo(orderAcceptPreData);
                        mmLeagueWayBillPre.setPointInfos(list);
                        mmLeagueWayBillPre.setWayBillPreExt(mmLeagueWayBillPreExt);
                        callback.onValue(mmLeagueWayBillPre);
                    }else {
                        String msg = jsonObject.optString("errmsg");
                        callback.onMessage(msg);
                    }
                }catch (Exception e){
                    // Every failure above, including a missing key, is reported with a fixed
                    // parse-error text instead of the usual data-error text.
                    callback.onMessage("解析错误");
                    Log.i("TAG","解析错误");
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Reports co offline info together with the device id that AppConfig supplies.
     */
    public void recordCoOffline(String reqData, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("co_offline_info", reqData);

        params.put("device_id", AppConfig.getDeviceId());

        new ApiRequest(Method.GET, "/User/recordCoOfflineInfo", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {
                    // The reply is never parsed, so any response, whatever its content, yields
                    // onValue(null). Only a transport error produces a message.
                    callback.onValue(null);
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Transfers orders to a point using the caller's req_data, with the 5000 timeout. Success
     * returns an empty string.
     */
    @Override
    public void transferToPoint(Context context, String reqData, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("req_data", reqData);

        new ApiRequest(Method.GET, "/Transfer/transfer2Point", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int isOk = jsonObject.getInt("errno");

                    if (isOk == 0) {
                        callback.onValue("");
                    } else {
                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (JSONException e) {

                    // Only JSONException is caught here, so other runtime errors inside the
                    // handler are not turned into a message for the caller.
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reloadWithTimeout(5000);
    }

    /**
     * Loads sharing data for the given order id text, sent under order_id.
     */
    @Override
    public void loadOrderShareInfo(String orderIds, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderIds);

        new ApiRequest(Method.GET, "/Message/getOrderShareInfo", new ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject ro = new JSONObject(response);

                    if (ro.optInt("errno") == 0) {

                        JSONObject data = ro.optJSONObject("data");

                        MMWaybillSharedInfo infoModel = new MMWaybillSharedInfo();

                        // Without a data object, an empty MMWaybillSharedInfo is still returned as
                        // a success.
                        if (data != null) {
                            infoModel.fromJson(data);
                        }

                        callback.onValue(infoModel);
                    } else {

                        String message = ro.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Loads one co delivery ticket by ticket_id. data is required, because getJSONObject throws
     * otherwise and the caller gets the data-error text.
     */
    @Override
    public void loadCoDeliveryTicketDetail(String ticketCode, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ticket_id",ticketCode);

        new ApiRequest(Method.GET, "/Finance/getCoDeliveryTicketDetail", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.optInt("errno") == 0) {

                        CoDeliveryTicketDetail responneMd = CoDeliveryTicketDetail.objectFromData(jsonObject.getJSONObject("data").toString());
                        callback.onValue(responneMd);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch(Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }


    /**
     * Looks up a scanned ticket code, sent as order_num with category co_delivery_ticket and
     * enableScan 1.
     */
    @Override
    public void scanCoDeliveryTicket(String ticketCode, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_num",ticketCode);
        params.put("category","co_delivery_ticket");
        params.put("enableScan","1");

        new ApiRequest(Method.GET, "/Delivery/scanCoDeliveryTicket", new ResponseCallback() {

            @Override
            public void onResult(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.optInt("errno") == 0) {

                        // Rows sit two levels deep, at data.list.list. A missing level leaves a
                        // null, and the following call on it throws into the catch.
                        JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONObject("list").optJSONArray("list");
                        ArrayList<MMOrderForDelivery> orderForDeliveries = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length() ; i++) {
                            JSONObject o = jsonArray.optJSONObject(i);
                            MMOrderForDelivery order = new MMOrderForDelivery();
                            order.fromJson(o);
                            // weight_unit appears once for the whole reply and is copied onto
                            // every row, so each row carries its own unit.
                            order.setWeight_unit(jsonObject.optJSONObject("data").optString("weight_unit"));
                            orderForDeliveries.add(order);
                        }

                        callback.onValue(orderForDeliveries);
                    } else {

                        String message = jsonObject.optString("errmsg");
                        callback.onMessage(message);
                    }
                } catch(Exception e) {

                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ErrorCallback() {

            @Override
            public void onError(VolleyError volleyError) {

                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }


}
