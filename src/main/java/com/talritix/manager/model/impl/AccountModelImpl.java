/*
 * Exposes account, bank card, withdrawal, password, trade record and employee settlement calls to
 * the backend as one stateless model, with each method building one HTTP request and translating
 * the reply into a callback. Four onResponse overloads hand the work to the Retrofit-style
 * ApiClient with RxJava, running on the IO scheduler and delivering on the Android main thread.
 * Every other method builds an ApiRequest with a path, a success handler and an error handler,
 * then calls reload() on it. Each success handler parses the reply as a JSON envelope whose
 * integer errno of 0 means success, with errmsg carrying the server's text otherwise. Callers
 * receive either onComplete, onValue or onItems, or exactly one onMessage with the server text, a
 * fixed parse-error text or a fixed connection-error text.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.account.callback.AccountBalanceCallbacks;
import com.talritix.manager.account.callback.AccountCallbacks;
import com.talritix.manager.account.callback.AccountInfoCallbacks;
import com.talritix.manager.account.callback.BalanceDetailCallbacks;
import com.talritix.manager.account.callback.CompleteUserInfoCallbacks;
import com.talritix.manager.account.callback.PasswordCallbacks;
import com.talritix.manager.account.callback.PayTransHistoryCallbacks;
import com.talritix.manager.account.callback.SettingsCallbacks;
import com.talritix.manager.account.callback.TradeDetailCallbacks;
import com.talritix.manager.account.callback.UserCallbacks;
import com.talritix.manager.account.callback.UserInfoCallbacks;
import com.talritix.manager.service2.TradeCallbacks;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.AccountBalanceResponse;
import com.talritix.manager.model.entity.MMBalanceDetail;
import com.talritix.manager.model.entity.MMBankCardInfo;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.model.entity.bill.MMBillCheck;
import com.talritix.manager.model.entity.bill.MMBillInfo;
import com.talritix.manager.model.entity.bill.MMBillReturn;
import com.talritix.manager.model.entity.bill.MMBillReturnUndo;
import com.talritix.manager.model.entity.bill.MMBillUndoInfo;
import com.talritix.manager.model.entity.bill.MMBillWaybill;
import com.talritix.manager.model.entity.bill.MMBillWaybillInfo;
import com.talritix.manager.model.entity.pay.MMAccountPayTruckDetail;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.entity.trade.MMTradeInfo;
import com.talritix.manager.model.entity.trade.MMTradeRecordList;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields, so concurrent calls share nothing and each reply reaches only the callback
 * passed to its own call. For every ApiRequest built here, the parameter map goes in the fifth
 * constructor argument for GET calls and in the sixth for POST calls; a new endpoint should follow
 * the same slot for its method, or its parameters will be sent the wrong way.
 */
public class AccountModelImpl
        implements AccountBalanceCallbacks.Request, AccountCallbacks.Request, UserInfoCallbacks.Callback, UserCallbacks.Request, CompleteUserInfoCallbacks.Callback, BalanceDetailCallbacks.Request, PasswordCallbacks.Request, SettingsCallbacks.Request, TradeDetailCallbacks.Request, PayTransHistoryCallbacks.Callback, AccountInfoCallbacks.Callback, TradeCallbacks.Action, OrderListener {

    @Override
    public void onResponse(ResponseFailureCallback responseFailureCallback) {
        // subscribeOn(io) moves the network call off the caller's thread and observeOn(mainThread)
        // brings the result back to the Android main thread, so responseFailureCallback may update
        // views directly. How success and failure are split is decided by the subscriber that
        // subscribeJson builds, not here.
        ApiClient.getInstance().createService(UserInfoCallbacks.AvatarCheckRequest.class).checkAvatarCall().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeJson(responseFailureCallback));
    }

    @Override
    public void queryOrders(final TextCallback textCallback) {
        // Sends a GET with no parameters and reports through TextCallback only: onComplete on
        // success, otherwise a single onMessage. Nothing from the reply body beyond errno and
        // errmsg is read.
        new ApiRequest(Request.Method.GET, "/Account/sendVerifyCode", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // getInt throws when errno is missing or not numeric; that lands in the catch
                    // below and is reported as the parse-error text rather than as a server
                    // message.
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        // The "" + prefix turns the value into a String before onMessage.
                        // optString does not throw when errmsg is absent, so a failure reply
                        // without text still ends in exactly one onMessage call.
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the callback body itself ends here, so a
                    // malformed reply never escapes to the request layer; the caller sees the
                    // fixed parse-error text instead.
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                // Runs when the request layer reports a VolleyError such as no connection, a
                // timeout or an HTTP error status; the reply body is not inspected and the caller
                // always gets the fixed connection-error text.
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    @Override
    public void queryDetail(final ValueCallback2 valueCallback2) {
        new ApiRequest(Request.Method.GET, "/Account/getAccountInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        MMUserInfo userInfo = new MMUserInfo();
                        // optJSONObject yields null when data is missing or is not an object, and
                        // that null is handed to fromJson unchanged; whatever MMUserInfo does with
                        // it decides what the caller receives.
                        userInfo.fromJson(json.optJSONObject("data"));
                        valueCallback2.onValue(userInfo);
                    } else {
                        String errmsg = json.optString("errmsg");
                        valueCallback2.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Loads one page of the employee account list for a given manager_time, deserialising each
     * list element into MMBillReturnUndo with Gson. The index and page_size travel as decimal
     * strings, so index 2 with pageSize 20 is sent as "2" and "20".
     */
    @Override
    public void loadPagedList(String managerTime, final int index, final int pageSize, final ListFlagCallback listFlagCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("manager_time", managerTime);
        params.put("index", index + "");
        params.put("page_size", pageSize + "");
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/getAccountList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // Starts empty and stays empty when data, data.list or the array is
                        // missing, so a success reply without a list yields onItems with no
                        // entries rather than an error.
                        ArrayList items = new ArrayList();
                        if (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data").has("list")) {
                            JSONArray array = json.optJSONObject("data").optJSONArray("list");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    // getString renders an object element back into JSON text,
                                    // which Gson then maps onto MMBillReturnUndo; an element Gson
                                    // cannot map throws and the whole page is reported as the
                                    // parse-error text.
                                    items.add(GsonProvider.getGson().fromJson(array.getString(i), MMBillReturnUndo.class));
                                }
                            }
                        }
                        // A short page means the end: with pageSize 20, a page of 7 items gives
                        // hasMore false, while a full page of 20 gives true. When the total is an
                        // exact multiple of pageSize, the caller asks once more and gets an empty
                        // page with hasMore false.
                        boolean hasMore = true;
                        if (items.size() < pageSize) {
                            hasMore = false;
                        }
                        listFlagCallback.onItems(items, hasMore);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    listFlagCallback.onMessage("" + errmsg);
                } catch (Exception e) {
                    listFlagCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                listFlagCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void requestUser(String verifyCode, final TextCallback textCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("verifyCode", verifyCode);
        // POSTs the verification code as verifyCode in the sixth constructor argument; only errno
        // decides the outcome and no body data is returned to the caller.
        new ApiRequest(Request.Method.POST, "/Account/checkVerifyCode", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * Fetches withdrawal information for the given amount and passes the String found at data.info
     * to onValue. If data is absent, optJSONObject returns null and the chained optString throws,
     * which the catch reports as the parse-error text.
     */
    @Override
    public void loadById(String amount, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", amount);
        new ApiRequest(Request.Method.GET, "/Account/getWithdrawInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // The value handed on is text, not a parsed object; when data exists but
                        // has no info key, optString gives a String anyway rather than throwing.
                        valueCallback2.onValue(json.optJSONObject("data").optString("info"));
                    } else {
                        String errmsg = json.optString("errmsg");
                        valueCallback2.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void loadByRange(String managerTime, String managerId, final int index, final int pageSize, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("manager_time", managerTime);
        // Fixed filter value sent on every call; callers cannot ask for any other status through
        // this method.
        params.put("account_status", "todo");
        params.put("manager_id", managerId);
        params.put("index", index + "");
        params.put("page_size", pageSize + "");
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/getAccountDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                JSONArray array;
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        MMBillWaybillInfo waybillInfo = new MMBillWaybillInfo();
                        // The amount comes from a top-level total object that sits beside data,
                        // not inside it. When total or total.amount is absent, the amount on
                        // waybillInfo is simply never set.
                        if (json.has("total") && json.optJSONObject("total") != null && json.optJSONObject("total").has("amount")) {
                            waybillInfo.setAmount(json.optJSONObject("total").optString("amount"));
                        }
                        ArrayList items = new ArrayList();
                        // The assignment inside the condition captures the list array only after
                        // every earlier check passes, so a missing data object or list key skips
                        // the loop without throwing.
                        if (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data").has("list") && (array = json.optJSONObject("data").optJSONArray("list")) != null) {
                            for (int i = 0; i < array.length(); i++) {
                                items.add(GsonProvider.getGson().fromJson(array.getString(i), MMBillWaybill.class));
                            }
                        }
                        // The list is set even when empty, so onValue always receives a waybill
                        // info with a list on success.
                        waybillInfo.setMmBillWaybillArrayList(items);
                        valueCallback2.onValue(waybillInfo);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void onResponse(String first, String second, ResponseFailureCallback responseFailureCallback) {
        // Same Rx pipeline as the avatar call, with the two strings passed straight through as the
        // arguments of setInfoCall in the order given.
        ApiClient.getInstance().createService(AccountInfoCallbacks.SetInfoRequest.class).setInfoCall(first, second).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeJson(responseFailureCallback));
    }

    /**
     * Sends account_type and account_data as GET parameters to the employee account endpoint and
     * reports success or failure only; no reply data is read beyond the envelope.
     */
    @Override
    public void queryOrdersByKey(String accountType, String accountData, final TextCallback textCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("account_type", accountType);
        params.put("account_data", accountData);
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/employeeAccount", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches the total for one manager and time. If data.info is absent, the caller still gets a
     * freshly constructed MMBillUndoInfo rather than an error.
     */
    @Override
    public void submitByKey(String managerTime, String managerId, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("manager_time", managerTime);
        params.put("manager_id", managerId);
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/getAccountTotal", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        MMBillUndoInfo undoInfo = new MMBillUndoInfo();
                        // The default object created above survives only when this check fails;
                        // otherwise it is replaced by what Gson parses.
                        if (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data").has("info")) {
                            // optString on an object-valued info returns its JSON text, which Gson
                            // then maps onto MMBillUndoInfo.
                            undoInfo = GsonProvider.getGson().fromJson(json.optJSONObject("data").optString("info"), MMBillUndoInfo.class);
                        }
                        valueCallback2.onValue(undoInfo);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void onResponse(String first, String second, String third, ResponseFailureCallback responseFailureCallback) {
        // Same Rx pipeline, passing the three strings to completeCall in order; the results arrive
        // on the main thread through the subscriber that subscribeJson builds.
        ApiClient.getInstance().createService(CompleteUserInfoCallbacks.CompleteRequest.class).completeCall(first, second, third).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeJson(responseFailureCallback));
    }

    /**
     * Submits a withdrawal of tradeMoney to the card bankCard, authorised by payPwd, and reports
     * only success or failure through TextCallback.
     */
    @Override
    public void queryOrdersByTriple(String bankCard, String tradeMoney, String payPwd, final TextCallback textCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("bank_card", bankCard);
        params.put("trade_money", tradeMoney);
        // The pay password goes in the POST body together with the card and amount, as the other
        // password calls do.
        params.put("pay_pwd", payPwd);
        // POST, so the parameter map sits in the sixth argument with null in the fifth.
        new ApiRequest(Request.Method.POST, "/Account/applyWithdraw", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * Registers a bank card from holder, number and opening bank and hands the new card_id text to
     * onValue.
     */
    @Override
    public void submitByTriple(String cardHolder, String cardNum, String openBank, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("card_holder", cardHolder);
        params.put("card_num", cardNum);
        params.put("open_bank", openBank);
        // Unlike the other card and password calls, this one is a GET, so its map goes in the
        // fifth argument.
        new ApiRequest(Request.Method.GET, "/Account/addBankcard", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        JSONObject data = json.optJSONObject("data");
                        // A success envelope without a data object is treated as malformed and
                        // reported as the parse-error text, rather than calling onValue with
                        // nothing.
                        if (data != null) {
                            valueCallback2.onValue(data.optString("card_id"));
                        } else {
                            valueCallback2.onMessage("网络数据错误，请稍后再试");
                        }
                    } else {
                        String errmsg = json.optString("errmsg");
                        valueCallback2.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void onResponse(String first, String second, String third, String fourth, ResponseFailureCallback responseFailureCallback) {
        // Same Rx pipeline, passing the four strings to historyCall in the order given.
        ApiClient.getInstance().createService(PayTransHistoryCallbacks.HistoryRequest.class).historyCall(first, second, third, fourth).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeJson(responseFailureCallback));
    }

    /**
     * Changes a password by POSTing type, verify_code, old_password and new_password together;
     * which of these the server checks depends on type and is not decided here.
     */
    @Override
    public void queryOrdersByQuad(String type, String verifyCode, String oldPassword, String newPassword, final TextCallback textCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("verify_code", verifyCode);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        new ApiRequest(Request.Method.POST, "/Account/modifyPassword", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    /**
     * Queries trade records filtered by operation type, a time range and a money range, paged by
     * page and count. It returns one MMTradeRecordList holding the records, a map of operation
     * type keys to their labels, and a hasMore flag.
     */
    @Override
    public void submitFullForm(String opType, String tradeTimeFrom, String tradeTimeTo, String tradeMoneyFrom, String tradeMoneyTo, int page, final int count, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("cmm_op_type", opType);
        // The [0] and [1] suffixes mark the lower and upper bound of each range under the same
        // field name; for example, a money range of 100 to 500 is sent as trade_money[0]=100 and
        // trade_money[1]=500.
        params.put("trade_time[0]", tradeTimeFrom);
        params.put("trade_time[1]", tradeTimeTo);
        params.put("trade_money[0]", tradeMoneyFrom);
        params.put("trade_money[1]", tradeMoneyTo);
        params.put("page", page + "");
        params.put("count", count + "");
        new ApiRequest(Request.Method.GET, "/Account/tradeRecord", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        ArrayList<MMTradeInfo> tradeInfos = new ArrayList<>();
                        MMTradeRecordList tradeRecordList = new MMTradeRecordList();
                        HashMap<String, String> paymentMap = new HashMap<>();
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            // getJSONObject throws for an element that is not an object, which
                            // fails the whole page with the parse-error text instead of skipping
                            // that one record.
                            JSONArray records = data.optJSONArray("trade_record");
                            if (records != null) {
                                for (int i = 0; i < records.length(); i++) {
                                    JSONObject record = records.getJSONObject(i);
                                    MMTradeInfo tradeInfo = new MMTradeInfo();
                                    tradeInfo.fromJson(record);
                                    tradeInfos.add(tradeInfo);
                                }
                            }
                            // Copies every key of cmm_op_type into paymentMap with its value read
                            // as text. The map has no ordering, so callers that need a stable
                            // order must sort it themselves.
                            JSONObject opTypes = data.optJSONObject("cmm_op_type");
                            if (opTypes != null) {
                                Iterator<String> keys = opTypes.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    paymentMap.put(key, opTypes.optString(key));
                                }
                            }
                        }
                        tradeRecordList.setTradeInfoArrayList(tradeInfos);
                        tradeRecordList.setPaymentMap(paymentMap);
                        // Equivalent to the short-page rule used by the list methods: with count
                        // 10, a page of 10 records gives hasMore true and a page of 9 gives false.
                        tradeRecordList.setHasMore(tradeInfos.size() >= count);
                        valueCallback2.onValue(tradeRecordList);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * POSTs the activation form, including both password fields, to the login activation endpoint.
     * It reports only success or the server's errmsg, so any check that passwd1 and passwd2 match
     * is left to the caller or the server.
     */
    @Override
    public void onTradeAction(String companyName, String area, String tbName, String passwd1, String passwd2, String province, String city, final TextCallback textCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("companyName", companyName);
        params.put("area", area);
        // The key spelling tb_Name, like companyName here, is sent exactly as written and must
        // match what the server expects.
        params.put("tb_Name", tbName);
        params.put("passwd1", passwd1);
        params.put("passwd2", passwd2);
        params.put("province", province);
        params.put("city", city);
        new ApiRequest(Request.Method.POST, "/Login/accountActivation", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    @Override
    public void requestSettings(final TextCallback textCallback) {
        // POST with neither parameter map, so the request carries no form fields at all.
        new ApiRequest(Request.Method.POST, "/Account/getVerifyCode", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Fetches the balance detail, stores its loan contract flag in settings and then hands the
     * parsed MMBalanceDetail to the caller.
     */
    @Override
    public void requestDetail(final ValueCallback2 valueCallback2) {
        new ApiRequest(Request.Method.GET, "/Account/fetchBalanceDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // getJSONObject throws when data is missing, so unlike the opt-based
                        // methods a success reply without data becomes the parse-error text.
                        JSONObject data = json.getJSONObject("data");
                        MMBalanceDetail balanceDetail = new MMBalanceDetail();
                        balanceDetail.fromJson(data);
                        // remember whether the loan contract has been signed
                        SettingsStore.save("settings", "is_sign_loan_contract", balanceDetail.getIs_sign_loan_contract(), new int[0]);
                        // Runs after the save above, so anything the callback triggers that reads
                        // the stored flag sees the value from this reply.
                        valueCallback2.onValue(balanceDetail);
                    } else {
                        String errmsg = json.optString("errmsg");
                        valueCallback2.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Loads one page of the employee account PC list filtered by review_status, parsing each
     * element into MMBillReturn. It uses the same empty-list and short-page rules as
     * loadPagedList.
     */
    @Override
    public void cancelPagedList(String reviewStatus, final int index, final int pageSize, final ListFlagCallback listFlagCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("review_status", reviewStatus);
        params.put("index", index + "");
        params.put("page_size", pageSize + "");
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/getAccountPCList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        ArrayList items = new ArrayList();
                        if (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data").has("list")) {
                            JSONArray array = json.optJSONObject("data").optJSONArray("list");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    items.add(GsonProvider.getGson().fromJson(array.getString(i), MMBillReturn.class));
                                }
                            }
                        }
                        // For example, a pageSize of 15 and 15 returned rows gives hasMore true,
                        // while 0 to 14 rows gives false.
                        boolean hasMore = true;
                        if (items.size() < pageSize) {
                            hasMore = false;
                        }
                        listFlagCallback.onItems(items, hasMore);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    listFlagCallback.onMessage("" + errmsg);
                } catch (Exception e) {
                    listFlagCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                listFlagCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches the PC total for one account. As in submitByKey, an absent data object still yields
     * a freshly constructed MMBillInfo on success.
     */
    @Override
    public void cancelById(String accountId, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("account_id", accountId);
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/getAccountPCTotal", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        MMBillInfo billInfo = new MMBillInfo();
                        if (json.has("data") && json.optJSONObject("data") != null) {
                            // optString on the object-valued data gives its JSON text, which Gson
                            // maps onto MMBillInfo.
                            billInfo = GsonProvider.getGson().fromJson(json.optString("data"), MMBillInfo.class);
                        }
                        valueCallback2.onValue(billInfo);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Submits a review of one account with the given account_type and reports only success or
     * failure; as written it is a GET with both values in the fifth-argument map.
     */
    @Override
    public void cancelOrders(String accountId, String accountType, final TextCallback textCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("account_id", accountId);
        params.put("account_type", accountType);
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/employeeAccountReview", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        textCallback.onComplete();
                    } else {
                        String errmsg = json.optString("errmsg");
                        textCallback.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    textCallback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                textCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches the PC detail rows for an account and order number and returns them as a plain list
     * of MMBillWaybill, without any total or hasMore flag.
     */
    @Override
    public void cancelByKey(String accountId, String orderNum, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("account_id", accountId);
        params.put("order_num", orderNum);
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/getAccountPCDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        ArrayList items = new ArrayList();
                        if (json.has("data") && json.optJSONObject("data") != null && json.optJSONObject("data").has("list")) {
                            JSONArray array = json.optJSONObject("data").optJSONArray("list");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    items.add(GsonProvider.getGson().fromJson(array.getString(i), MMBillWaybill.class));
                                }
                            }
                        }
                        // The list is delivered through onValue as an untyped ArrayList, so the
                        // receiver has to cast its elements to MMBillWaybill itself.
                        valueCallback2.onValue(items);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Lists the user's bank cards, building one MMBankCardInfo per entry of data.card_list.
     */
    @Override
    public void refreshDetail(final ValueCallback2 valueCallback2) {
        new ApiRequest(Request.Method.GET, "/Account/bankcardList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    ArrayList cards = new ArrayList();
                    if (json.getInt("errno") == 0) {
                        // A missing data object throws and is reported as the parse-error text,
                        // while a missing card_list only leaves the list empty.
                        JSONArray cardList = json.getJSONObject("data").optJSONArray("card_list");
                        if (cardList != null) {
                            for (int i = 0; i < cardList.length(); i++) {
                                MMBankCardInfo bankCardInfo = new MMBankCardInfo();
                                bankCardInfo.fromJson(cardList.optJSONObject(i));
                                cards.add(bankCardInfo);
                            }
                        }
                        // Also called when card_list was absent, in which case the caller receives
                        // an empty list rather than an error.
                        valueCallback2.onValue(cards);
                    } else {
                        String errmsg = json.optString("errmsg");
                        valueCallback2.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
                // Besides the usual message, this error path also logs the Volley error text at
                // debug level.
                Log.d("MMCompanyModelImpl", "MMCompanyModelImpl error" + volleyError.toString());
            }
        }, null, null).reload();
    }

    /**
     * Fetches the account check for account_time and maps data directly onto MMBillCheck with
     * Gson.
     */
    @Override
    public void refreshById(String accountTime, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("account_time", accountTime);
        new ApiRequest(Request.Method.GET, "/EmployeeAccount/accountList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // getString throws when data is absent, which the catch reports as the
                        // parse-error text.
                        valueCallback2.onValue(GsonProvider.getGson().fromJson(json.getString("data"), MMBillCheck.class));
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches one trade record's detail through the V2 endpoint and hands on the result of
     * MMTradeDetail.fromJSON.
     */
    @Override
    public void requestTrade(String recordId, String useType, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("record_id", recordId);
        // TextUtils.isEmpty covers both null and empty input, so use_type is left out of the
        // request entirely instead of being sent blank.
        if (!TextUtils.isEmpty(useType)) {
            params.put("use_type", useType);
        }
        new ApiRequest(Request.Method.GET, "/Account/tradeDetailV2", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // The object handed on is whatever fromJSON returns, not necessarily the
                        // instance created on this line.
                        valueCallback2.onValue(new MMTradeDetail().fromJSON(json.optJSONObject("data")));
                    } else {
                        String errmsg = json.optString("errmsg");
                        valueCallback2.onMessage("" + errmsg);
                    }
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches the account balance and maps data onto AccountBalanceResponse with Gson; the request
     * carries no parameters.
     */
    @Override
    public void requestBalance(final ValueCallback2 valueCallback2) {
        new ApiRequest(Request.Method.GET, "/Account/getAccountBalance", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // optString gives data's JSON text when data is an object, and does not
                        // throw when data is missing, so a missing data object reaches Gson
                        // instead of the catch.
                        valueCallback2.onValue(GsonProvider.getGson().fromJson(json.optString("data"), AccountBalanceResponse.class));
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Fetches pay truck detail for one record. The parameter name recordId is camel case here,
     * unlike the record_id sent by requestTrade.
     */
    @Override
    public void requestAccount(String recordId, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        new ApiRequest(Request.Method.GET, "/Account/getPayTruckDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // getString throws on a missing data object, so that case is reported as
                        // the parse-error text rather than reaching Gson.
                        valueCallback2.onValue(GsonProvider.getGson().fromJson(json.getString("data"), MMAccountPayTruckDetail.class));
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches company and contact information and hands it on as a map with the keys companyName,
     * userName and telephone.
     */
    @Override
    public void onFinish(final ValueCallback2 valueCallback2) {
        // Passes an empty map rather than null, so the request is built with a parameter map that
        // simply has no entries.
        HashMap<String, String> params = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Login/getCInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                Log.i("TAG", response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        JSONObject data = json.getJSONObject("data");
                        String companyName = data.optString("companyName");
                        String userName = data.optString("UserName");
                        String telephone = data.optString("Telephone");
                        // The server's keys UserName and Telephone are renamed to lower camel case
                        // here, so receivers must read userName and telephone. A field that is
                        // absent comes through as text from optString rather than causing an
                        // error.
                        HashMap companyInfo = new HashMap();
                        companyInfo.put("companyName", companyName);
                        companyInfo.put("userName", userName);
                        companyInfo.put("telephone", telephone);
                        valueCallback2.onValue(companyInfo);
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    /**
     * Fetches pay van detail for one record. The reply is parsed into the same
     * MMAccountPayTruckDetail type used by requestAccount, so both endpoints must keep compatible
     * fields.
     */
    @Override
    public void requestPassword(String recordId, final ValueCallback2 valueCallback2) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        new ApiRequest(Request.Method.GET, "/Account/getPayVanDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("errno") == 0) {
                        // As in requestAccount, a missing data object throws inside getString and
                        // the caller gets the parse-error text.
                        valueCallback2.onValue(GsonProvider.getGson().fromJson(json.getString("data"), MMAccountPayTruckDetail.class));
                        return;
                    }
                    String errmsg = json.optString("errmsg");
                    valueCallback2.onMessage("" + errmsg);
                } catch (Exception e) {
                    valueCallback2.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                valueCallback2.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }
}
