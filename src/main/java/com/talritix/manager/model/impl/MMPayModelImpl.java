/*
 * Implements the client side of several payment flows by calling the server for trade lookups,
 * payment verification, in-app and third-party payments, co-delivery payments, recharge, balance
 * and promotions, and turning the JSON replies into model objects handed to callbacks. Most
 * methods follow one path: they put the arguments into a string map, build an ApiRequest with a
 * response and an error callback, and call reload() on it at once. The response handler parses the
 * body and treats errno 0 as success, passing the parsed data to onValue; otherwise it passes
 * errmsg to onMessage, while parse exceptions and transport errors become fixed user-facing
 * messages. Two methods instead go through ApiClient and RxJava, running the call on the io
 * scheduler and delivering the result on the main thread. The class has no fields, so calls share
 * no state and need no particular order.
 */
package com.talritix.manager.model.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.payment.PayCallbacks;
import com.talritix.manager.payment.PayCancelCallbacks;
import com.talritix.manager.payment.PayStatusCallbacks;
import com.talritix.manager.payment.PayTypeCallbacks;
import com.talritix.manager.contract.payment.PayVerifyCallbacks;
import com.talritix.manager.payment.RefundCallbacks;
import com.talritix.manager.payment.RefundStatusCallbacks;
import com.talritix.manager.payment.ThirdPartyPayApi;
import com.talritix.manager.payment.TradeDetailCallbacks;
import com.talritix.manager.model.ReceiptApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMAlipaySign;
import com.talritix.manager.model.entity.MMCoupon;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.model.entity.MMWXPayInfo;
import com.talritix.manager.model.entity.pay.MMPayCoDeliveryDetail;
import com.talritix.manager.model.entity.pay.MMPayTypeShow;
import com.talritix.manager.model.entity.pay.MMTradeAssistant;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.model.entity.trade.MMTradeInfo;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One object serves as the action for many contract interfaces, so several overloads named
 * onAction are told apart only by their parameter lists, and callers reach a given endpoint
 * through the argument types they pass.
 */
public class MMPayModelImpl implements PayCallbacks.Action,
        PayStatusCallbacks.Action,
        RefundCallbacks.Action,
        PayVerifyCallbacks.PayVerifyApi,
        TradeDetailCallbacks.Action,
        PayTypeCallbacks.Action,
        PayCancelCallbacks.Action,
        RefundStatusCallbacks.Action,
        ThirdPartyPayApi.Action,
        ReceiptApi {

    /**
     * Loads the trade assistant data with a GET request that takes no arguments and maps the data
     * field into MMTradeAssistant with Gson.
     */
    @Override
    public void onAction(final ValueCallback2 callback) {
        // Both parameter slots are null because this request sends no arguments.
        new ApiRequest(Request.Method.GET, "/Message/getTradeAssistantList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws when errno is missing or not numeric, which goes to the catch
                    // below rather than to either branch.
                    if (jsonObject.getInt("errno") == 0) {
                        // getString returns the data value as text, so an object there is
                        // re-serialized before Gson maps it; a missing data key throws and goes to
                        // the catch.
                        MMTradeAssistant tradeAssistant = GsonProvider.getGson().fromJson(jsonObject.getString("data"), MMTradeAssistant.class);
                        callback.onValue(tradeAssistant);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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
        }, null, null).reload();
    }

    /**
     * Fetches the co-delivery payment detail for one record, with recordId as the only request
     * parameter, and maps the data string into MMPayCoDeliveryDetail with Gson.
     */
    @Override
    public void onAction(String recordId, final ValueCallback2 callback) {
        Map<String,String> params =  new HashMap<>();
        params.put("recordId",recordId);
        new ApiRequest(Request.Method.GET, "/Account/getPayCoDeliveryDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        MMPayCoDeliveryDetail detail = GsonProvider.getGson().fromJson(jsonObject.getString("data"), MMPayCoDeliveryDetail.class);
                        callback.onValue(detail);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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
     * Checks a driver's phone and ID number with the server; success carries no payload, so it
     * ends in onComplete, while a non-zero errno passes errmsg to onMessage.
     */
    @Override
    public void onAction(String driverPhone, String idNum, final TextCallback callback) {
        Map<String,String> params =  new HashMap<>();
        params.put("driverPhone",driverPhone);
        params.put("idNum",idNum);
        new ApiRequest(Request.Method.GET, "/pay/payVerify", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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
     * Confirms a truck-cost payment by out_trade_no and use_type and returns the trade detail that
     * MMTradeDetail.fromJSON builds from data.
     */
    @Override
    public void onAction(String outTradeNo, String useType, final ValueCallback2 callback) {
        Map<String,String> params =  new HashMap<>();
        params.put("out_trade_no",outTradeNo);
        params.put("use_type",useType);
        new ApiRequest(Request.Method.GET, "/Pay/payTruckCostSuccess", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // optJSONObject yields null instead of throwing when data is absent, so
                        // that case is left to fromJSON to handle.
                        MMTradeDetail detail = new MMTradeDetail().fromJSON(jsonObject.optJSONObject("data"));
                        callback.onValue(detail);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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
     * Lists payment points by reading data.list and converting each element into an MMNetPoint.
     */
    @Override
    public void loadPayPoints(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/Pay/getPayPointList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // optJSONObject and optJSONArray return null for a missing key, so a reply
                        // without data or list throws a NullPointerException here, which the catch
                        // turns into the generic data-error message.
                        JSONArray array = jsonObject.optJSONObject("data").optJSONArray("list");
                        List<MMNetPoint> points = new ArrayList<>();
                        // The list keeps the array's order: a list of three objects yields three
                        // MMNetPoint instances in that order, and an empty list still reaches
                        // onValue as an empty List.
                        for (int i = 0; i < array.length(); i++) {
                            MMNetPoint point = new MMNetPoint();
                            point.fromJson(array.optJSONObject(i));
                            points.add(point);
                        }
                        callback.onValue(points);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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
        }, null, null).reload();
    }

    /**
     * Loads the payment page and returns only its payWay section, as an MMPayTypeShow.
     */
    @Override
    public void onFinish(final ValueCallback2 callback) {
        Map<String,String> params =  new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Pay/paymentPage", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // getJSONObject throws when data or payWay is missing; payWay is turned
                        // back into a JSON string because objectFromData is given text.
                        MMPayTypeShow typeShow = MMPayTypeShow.objectFromData(jsonObject.getJSONObject("data").getJSONObject("payWay").toString());
                        callback.onValue(typeShow);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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
     * Pays the truck cost inside the app by POST, sending the amount, mode, usage, car record,
     * password, red packet, card, start station and contract fields, and returns the trade detail.
     */
    @Override
    public void pay(String pay_mode, String total_fee, String type, String use_type, String car_record_id, String password, String redPacketId, boolean payToShipper, String extra, String cardId, String startStation, String contract, final ValueCallback2 callback) {
        // Each argument is stored under the server's key name; HashMap accepts null values, so a
        // null argument is stored as null.
        Map<String, String> params = new HashMap<>();
        params.put("pay_mode", pay_mode);
        params.put("total_fee", total_fee);
        params.put("type", type);
        params.put("use_type", use_type);
        params.put("car_record_id", car_record_id);
        params.put("redPacketId", redPacketId);
        params.put("password", password);
        // The boolean is sent as a string flag: true becomes "1" and false becomes "0".
        params.put("pay_to_shipper", payToShipper ? "1" : "0");
        params.put("extra", extra);
        params.put("start_station", startStation);
        // TextUtils.isEmpty is true for null or an empty string, so a missing card is sent as an
        // empty args value rather than as null.
        params.put("args", TextUtils.isEmpty(cardId) ? "" : cardId);
        params.put("contract", contract);

        // The map goes in the sixth argument slot for this POST, while the GET requests in this
        // class pass theirs in the fifth.
        new ApiRequest(Request.Method.POST, "/Pay/payTruckCost", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    MMTradeDetail detail = new MMTradeDetail();
                    // The detail is parsed before errno is checked, and parse failures are
                    // swallowed, so a missing or malformed data object does not stop errno from
                    // deciding the outcome; on success the callback may then receive an unfilled
                    // MMTradeDetail.
                    try {
                        detail.fromJSON(jsonObject.getJSONObject("data"));
                    } catch (Exception e) {
                    }
                    if (jsonObject.getInt("errno") == 0) {  // 支付成功
                        callback.onValue(detail);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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

    /**
     * Starts a third-party payment for the truck cost and returns what the client needs to launch
     * it, with the object type chosen by pay_mode.
     */
    @Override
    public void pay(String pay_mode, String total_fee, String type, String use_type, String car_record_id, String osType,
                                         String redPacketId, boolean payToShipper, String extra, String cardId, String startStation,
                                         final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_mode", pay_mode);
        params.put("total_fee", total_fee);
        params.put("type", type);
        params.put("use_type", use_type);
        params.put("car_record_id", car_record_id);
        params.put("redPacketId", redPacketId);
        params.put("os_type", osType);
        params.put("pay_to_shipper", payToShipper ? "1" : "0");
        params.put("extra", extra);
        params.put("start_station", startStation);
        params.put("args", TextUtils.isEmpty(cardId) ? "" : cardId);
        new ApiRequest(Request.Method.GET, "/Pay/payTruckCostBy3party", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONObject throws when data is absent, which sends the reply to the catch
                    // before errno is read.
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (jsonObject.getInt("errno") == 0) {
                        // Switching on a null String throws a NullPointerException, which the
                        // catch reports as the generic data-error message.
                        switch (pay_mode) {
                            case "0"://支付宝
                                MMAlipaySign alipaySign = new MMAlipaySign();
                                alipaySign.fromJson(data);
                                // The type tag is set here so that a receiver getting the object
                                // through onValue can tell which kind of payment object it holds.
                                alipaySign.setType("0");
                                callback.onValue(alipaySign);
                                break;
                            case "1"://微信
                                MMWXPayInfo wxPayInfo = new MMWXPayInfo();
                                wxPayInfo.fromJson(data);
                                wxPayInfo.setType("1");
                                callback.onValue(wxPayInfo);
                                break;
                            case "2"://易宝
                                // This mode returns a plain map of yee_url and record_id, where
                                // record_id is taken from out_trade_no; optString with a default
                                // gives empty strings for missing keys.
                                Map<String, String> yeeXF = new HashMap<>();
                                yeeXF.put("yee_url", data.optString("yee_url", ""));
                                yeeXF.put("record_id",data.optString("out_trade_no",""));
                                callback.onValue(yeeXF);
                                break;
                            default:
                                break;
                        }
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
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
     * Pays through ThirdPartyPayApi.Service with RxJava: the call runs on the io scheduler, the
     * result is observed on the Android main thread, and ApiClient.subscribeJson hands it to
     * mCallback.
     */
    @Override
    public void onAction(String payMode, final String total_fee, String orderId, String password, ResponseFailureCallback mCallback) {
        ApiClient.getInstance()
                .createService(ThirdPartyPayApi.Service.class)
                .payByThirdParty(payMode,total_fee,orderId,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(mCallback));
    }

    /**
     * Pays a co-delivery order by POST, with the map in the sixth slot, and returns the resulting
     * trade as an MMTradeInfo.
     */
    @Override
    public void onAction(String payMode, String totalFee, String orderId, String password, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_mode", payMode);
        params.put("total_fee", totalFee);
        // order_id identifies the co-delivery order here, where the truck-cost payments send
        // car_record_id.
        params.put("order_id", orderId);
        params.put("password", password);

        new ApiRequest(Request.Method.POST, "/Pay/payCoDelivery", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        MMTradeInfo tradeInfo = new MMTradeInfo();
                        tradeInfo.fromJson(data);
                        callback.onValue(tradeInfo);
                    } else {
                        String meg = jsonObject.optString("errmsg");
                        callback.onMessage(meg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
                // The log line is written after the user message and adds the Volley error text
                // for debugging.
                Log.d("MMPayModelImpl", "mmPayModelImpl error" + error.toString());
            }
        }, null, params).reload();
    }


    /**
     * Follows the same RxJava path as the four-argument third-party call but calls payTrans, which
     * also takes the contract and extra values; the result reaches mCallback on the main thread.
     */
    @Override
    public void onFullAction(final String payMode, String total_fee, String orderId, String password, String contract, String extra, ResponseFailureCallback mCallback) {
        ApiClient.getInstance()
                .createService(ThirdPartyPayApi.Service.class)
                .payTrans(payMode,total_fee,orderId,password,contract,extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(mCallback));

    }

    /**
     * Calls the same third-party endpoint as the pay overload above, but with order_id and
     * os_type, and maps the reply by payMode in the same three ways.
     */
    @Override
    public void onCancel(final String payMode, final String total_fee, String orderId, String osType, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_mode", payMode);
        params.put("total_fee", total_fee);
        params.put("order_id", orderId);
        params.put("os_type", osType);

        new ApiRequest(Request.Method.GET, "/Pay/payTruckCostBy3party", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // payMode.equals throws on a null payMode, and the catch reports that as
                        // the generic data-error message.
                        if (payMode.equals("0")) {
                            MMAlipaySign alipaySign = new MMAlipaySign();
                            alipaySign.fromJson(data);
                            alipaySign.setType("0");
                            callback.onValue(alipaySign);

                        } else if (payMode.equals("1")) {
                            MMWXPayInfo wxPayInfo = new MMWXPayInfo();
                            wxPayInfo.fromJson(data);
                            wxPayInfo.setType("1");
                            callback.onValue(wxPayInfo);

                        } else if (payMode.equals("2")) {
                            // Without a default, optString returns an empty string for a missing
                            // key, so both entries hold strings rather than null.
                            final Map<String, String> yeeXF = new HashMap<>();
                            yeeXF.put("yee_url", data.optString("yee_url"));
                            yeeXF.put("record_id",data.optString("out_trade_no"));
                            callback.onValue(yeeXF);
                        }
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMPayModelImpl", "mmPayModelImpl error" + error.toString());
            }
        }, params, null).reload();
    }

    /**
     * Sends a recharge request with the amount, mode and use type and returns the object the
     * client needs to launch the chosen payment.
     */
    @Override
    public void printReceipt(String total_fee, final String pay_mode, String use_type, Context mContext, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("total_fee", total_fee);
        // payment_type is always sent as "1".
        params.put("payment_type", "1");
        params.put("pay_mode", pay_mode);
        params.put("use_type", use_type);

        new ApiRequest(Request.Method.GET, "/pay/recharge", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // A null pay_mode throws here and ends as the generic data-error message;
                        // any mode other than "0" and "1" goes to the last branch.
                        if (pay_mode.equals("0")) {
                            MMAlipaySign alipaySign = new MMAlipaySign();
                            alipaySign.fromJson(data);
                            alipaySign.setType("0");
                            callback.onValue(alipaySign);
                        } else if (pay_mode.equals("1")) {
                            MMWXPayInfo wxPayInfo = new MMWXPayInfo();
                            wxPayInfo.fromJson(data);
                            wxPayInfo.setType("1");
                            callback.onValue(wxPayInfo);
                        } else {
                            // Unlike the third-party payment methods, this map holds only yee_url
                            // and no record_id.
                            final Map<String, String> yeeXF = new HashMap<>();
                            yeeXF.put("yee_url", data.optString("yee_url"));    // 使用这个URL，其他不用管
                            callback.onValue(yeeXF);
                        }

                    } else {
                        String meg = jsonObject.optString("errmsg");
                        callback.onMessage(meg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMPayModelImpl", "mmPayModelImpl error" + error.toString());
            }
        }, params, null).reload();
    }

    /**
     * Queries the account balance and returns it parsed into an MMUserInfo.
     */
    @Override
    public void closeReceipt(Context mContext, final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/pay/query_balance", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        // A reply with errno 0 but no data object throws here and ends as the
                        // generic data-error message.
                        JSONObject data = jsonObject.getJSONObject("data");
                        MMUserInfo userInfo = new MMUserInfo();
                        userInfo.fromJson(data);
                        callback.onValue(userInfo);
                    } else {
                        // The message is read from errmsg, as in the other requests.
                        String meg = jsonObject.optString("errmsg");
                        callback.onMessage(meg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMPayModelImpl", "mmPayModelImpl error" + error.toString());
            }
        }, null, null).reload();
    }


    /**
     * Fetches the current promotion and returns it as an MMCoupon.
     */
    @Override
    public void initReceipt(Context mContext, final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/pay/get_promotion", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("errno") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        MMCoupon mmCoupon = new MMCoupon();
                        mmCoupon.fromJson(data);
                        callback.onValue(mmCoupon);
                    } else {
                        // The failure text here comes from error.code rather than errmsg; if the
                        // reply has no error object or no code, getJSONObject or getString throws
                        // and the caller gets the generic data-error message instead.
                        String meg = jsonObject.getJSONObject("error").getString("code");
                        callback.onMessage(meg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMPayModelImpl", "mmPayModelImpl error" + error.toString());
            }
        }, null, null).reload();

    }

}
