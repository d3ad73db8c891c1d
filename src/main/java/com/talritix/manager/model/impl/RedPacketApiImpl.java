/*
 * Wraps the red-packet and discount-coupon server endpoints as asynchronous calls. Each public
 * method copies its arguments into a string parameter map and builds one GET ApiRequest with a
 * response handler and an error handler, then calls reload() on it. Every handler parses the body
 * as JSON and treats errno 0 as success. On success it converts "data" into a model, list, map or
 * raw JSONObject for the callback; otherwise it forwards errmsg. The class holds no fields, so
 * calls share no state and may be issued in any order.
 */
package com.talritix.manager.model.impl;

import assistant.common.util.gson.GsonProvider;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.redpackets.CollectionListContract;
import com.talritix.manager.redpackets.RedPacketsCloseContract;
import com.talritix.manager.redpackets.RedPacketsConfigContract;
import com.talritix.manager.redpackets.RedPacketsDetailContract;
import com.talritix.manager.redpackets.RedPacketsJsonContract;
import com.talritix.manager.redpackets.RedPacketsListContract;
import com.talritix.manager.redpackets.RedPacketsMonitorContract;
import com.talritix.manager.redpackets.RedPacketsPayListContract;
import com.talritix.manager.redpackets.RedPacketsRecordContract;
import com.talritix.manager.redpackets.RedPacketsSaveContract;
import com.talritix.manager.redpackets.RedPacketsShareContract;
import com.talritix.manager.redpackets.RedPacketsStatusContract;
import com.talritix.manager.redpackets.RedPacketsSubmitContract;
import com.talritix.manager.redpackets.RedPacketsTemplateContract;
import com.talritix.manager.redpackets.RedPacketsTemplateEditContract;
import com.talritix.manager.redpackets.RedPacketsUpdateContract;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;
import com.talritix.manager.model.entity.redpackets.MMRedPackets;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsConfig;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsCreateTpl;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsDetail;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsForPay;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsMonitor;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves sixteen presenter contracts, and every method works the same way. Each method
 * reports back only through the callback it was given: a value or item list on success, or a
 * message text on failure. A fixed parse-failure text and a fixed connection-failure text are
 * hard-coded in each handler, so changing either wording means editing every method below.
 */
public class RedPacketApiImpl implements RedPacketsDetailContract.DetailPresenter,
    RedPacketsMonitorContract.MonitorPresenter, RedPacketsSubmitContract.SubmitPresenter,
    RedPacketsJsonContract.JsonPresenter, RedPacketsStatusContract.StatusPresenter,
    RedPacketsCloseContract.ClosePresenter, RedPacketsListContract.ListPresenter,
    CollectionListContract.CollectionPresenter, RedPacketsShareContract.SharePresenter,
    RedPacketsRecordContract.RecordPresenter, RedPacketsConfigContract.ConfigPresenter,
    RedPacketsPayListContract.PayListPresenter, RedPacketsTemplateContract.TemplatePresenter,
    RedPacketsUpdateContract.UpdatePresenter, RedPacketsSaveContract.SavePresenter,
    RedPacketsTemplateEditContract.TemplateEditPresenter {

    /**
     * Sends a template as flat string parameters, with its range list encoded as a JSON array
     * string. The callback's onComplete carries no data, so the caller only learns that the server
     * accepted the template.
     */
    @Override
    public void saveTemplate(MMRedPacketsCreateTpl mmRedPacketsCreateTpl,
                             final TextCallback callback) {
        // The six text fields go in exactly as the getters return them, so a null getter result
        // becomes a null map value for ApiRequest to handle.
        Map<String, String> param = new HashMap<>();
        param.put("companyName", mmRedPacketsCreateTpl.getCompanyName());
        param.put("companyAddr", mmRedPacketsCreateTpl.getCompanyAddr());
        param.put("companyPhone", mmRedPacketsCreateTpl.getCompanyPhone());
        param.put("userObtainLimit", mmRedPacketsCreateTpl.getUserObtainLimit());
        param.put("activityTitle", mmRedPacketsCreateTpl.getActivityTitle());
        param.put("activityStyle", mmRedPacketsCreateTpl.getActivityStyle());
        // Each artery element becomes {"start":…,"end":…}. For example, two ranges 0–10 and 10–20
        // serialize as [{"start":0,"end":10},{"start":10,"end":20}]. The list is read again
        // through getArtery() on every pass, so it must not change while the loop runs.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mmRedPacketsCreateTpl.getArtery().size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("start", mmRedPacketsCreateTpl.getArtery().get(i).start);
                jsonObject.put("end", mmRedPacketsCreateTpl.getArtery().get(i).end);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                // A JSONException here drops only the current element, because the put into the
                // array sits inside the same try; the loop then moves on to the next range.
                e.printStackTrace();
            }
        }
        // The array travels as one string value under "artery". The server therefore receives JSON
        // text, not repeated parameters.
        param.put("artery", jsonArray.toString());
        // Paths are relative; ApiRequest supplies whatever prefixes them. The two trailing
        // arguments are the parameter map and a null that every method in this class passes.
        new ApiRequest(Request.Method.GET, "/RedPacket/setUserDefaultRedPacketConf", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                // Any exception in this block is caught below, including one thrown from inside
                // the callback itself. A failure in callback.onComplete is therefore reported back
                // to the same callback as a data error.
                try {
                    JSONObject observations = new JSONObject(response);
                    // getInt throws when "errno" is absent or not numeric, so such a body ends in
                    // the catch branch, not in the errmsg branch.
                    if (observations.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        // optString returns an empty string when "errmsg" is missing, so the
                        // callback can receive a blank message on a server-side failure.
                        callback.onMessage(observations.optString("errmsg"));
                    }
                } catch (Exception e) {
                    // Unparseable bodies, missing fields dereferenced through null, and bad casts
                    // all collapse into this single fixed text. The original exception is not
                    // kept.
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // Runs only for transport-level failures reported by Volley. The VolleyError
                // details are dropped, and the caller gets the fixed connection text.
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, param, null).reload();
    }

    /**
     * Fetches the stored default template with no parameters and returns it as a freshly built
     * MMRedPacketsCreateTpl. The object is passed through the same callback type that other
     * single-value loads use.
     */
    @Override
    public void loadTemplate(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/RedPacket/getUserDefaultRedPacketConf", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        MMRedPacketsCreateTpl mmRedPacketsCreateTpl = new MMRedPacketsCreateTpl();
                        // optJSONObject yields null when "data" is absent or not an object.
                        // Whatever fromJSON does with that null decides the value handed to
                        // onValue.
                        callback.onValue(mmRedPacketsCreateTpl.fromJSON(observations.optJSONObject("data")));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
     * Reads the payment-side packet configuration. An empty MMRedPacketsConfig is still delivered
     * when the server omits "data", so the caller always gets an object on errno 0.
     */
    @Override
    public void loadConfig(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/Pay/getRedPacketConfig", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        MMRedPacketsConfig mmRedPacketsConfig = new MMRedPacketsConfig();
                        JSONObject obj = observations.optJSONObject("data");
                        // Only the nested "redPacketConfig" object is parsed. The other keys of
                        // "data" are ignored.
                        if (obj != null)
                            mmRedPacketsConfig.fromJSON(obj.optJSONObject("redPacketConfig"));
                        callback.onValue(mmRedPacketsConfig);
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
     * Returns the discount list as plain strings. A missing or non-array "data" gives an empty
     * list, not an error.
     */
    @Override
    public void loadRecords(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/RedPacket/getDiscountList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        List<String> list = new ArrayList<>();
                        JSONArray jsonArray = observations.optJSONArray("data");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // The explicit cast requires every element to already be a JSON
                                // string. A number such as 5 throws ClassCastException, which the
                                // catch turns into the data-error text, and the partial list is
                                // discarded.
                                list.add((String) jsonArray.get(i));
                            }
                        }
                        // The list is delivered even when empty, so callers must treat an empty
                        // list as success.
                        callback.onValue(list);
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
     * Requests a QR image path for collecting money and passes back only that string.
     */
    @Override
    public void share(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/RedPacket/collectMoneyQR", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        // A missing "data" object makes this call throw NullPointerException,
                        // which ends in the data-error text. A present object without "qrPath"
                        // yields an empty string instead.
                        callback.onValue(observations.optJSONObject("data").optString("qrPath"));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
     * Paged collection list. pageIndex and pageSize are passed through as strings with no local
     * validation.
     */
    @Override
    public void loadList(String pageIndex, String pageSize, final ListFlagCallback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        new ApiRequest(Request.Method.GET, "/RedPacket/collectMoneyList", new ApiRequest.ResponseCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        // Whether more can be loaded is judged by comparing the item count with
                        // the pageSize the server echoes back. With pageSize 20, twenty items give
                        // true and thirteen give false. If the server omits pageSize, optInt gives
                        // 0 and the flag is always true.
                        JSONObject data = observations.optJSONObject("data");
                        // Gson parses the "list" value as text into MMCollectionModel objects. If
                        // "data" is missing, the optString call throws before parsing, and the
                        // catch reports a data error.
                        ArrayList<MMCollectionModel> mmCollectionModels = GsonProvider.getGson().fromJson(
                            data.optString("list"), new TypeToken<ArrayList<MMCollectionModel>>() {
                            }.getType());
                        //先回传数据，再告知是否能够加载更多
                        callback.onItems(mmCollectionModels, mmCollectionModels.size() >= data.optInt("pageSize"));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Overload that loads every company red packet for the given source type in a single unpaged
     * response.
     */
    @Override
    public void loadList(String fromType, final ListFlagCallback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("fromType", fromType);
        new ApiRequest(Request.Method.GET, "/RedPacket/getAllCompanyRedPacket", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        ArrayList<MMRedPackets> list = new ArrayList<MMRedPackets>();
                        // "data" must be an object. Without it this dereference throws and the
                        // catch reports a data error. A missing "list" inside it only yields an
                        // empty result.
                        JSONArray jsonArray = observations.optJSONObject("data").optJSONArray("list");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                // Entries that are not JSON objects are skipped silently, so the
                                // list can be shorter than the array.
                                if (jsonObject != null) {
                                    MMRedPackets item = new MMRedPackets();
                                    list.add(item.fromJSON(jsonObject));
                                }
                            }
                        }
                        // The more-to-load flag is always false here, because this endpoint
                        // returns everything at once.
                        callback.onItems(list, false);
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Despite its name, this only reads the company packet count endpoint. It hands the raw "data"
     * object, possibly null, to the caller, who must read the fields itself.
     */
    @Override
    public void closeRedPackets(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/RedPacket/getCompanyRedPacketCount", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        // No model conversion happens here; the JSONObject is passed through
                        // unchanged.
                        callback.onValue(observations.optJSONObject("data"));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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

    //logId json中red_packet_id
    @Override
    public void updateStatus(String logId, final ValueCallback2 callback) {
        // The caller's logId goes to the server under the key "red_packet_id".
        Map<String, String> param = new HashMap<>();
        param.put("red_packet_id", logId);
        new ApiRequest(Request.Method.GET, "/RedPacket/doAfterUserShareRedPacket", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        JSONObject data = observations.optJSONObject("data");
                        // Collapses every shape of success into a string: no data object or no
                        // "msg" both produce an empty string. Callers cannot tell those cases
                        // apart from an empty server message.
                        callback.onValue(data != null ? data.optString("msg", "") : "");
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Creates a company red packet from four string fields and returns the raw "data" object. It
     * shares its parameter keys with save below, but targets the create endpoint, not the preview
     * endpoint.
     */
    @Override
    public void fetch(String amount, String discountRate, String useCondition, String validEndDate, final ValueCallback2 callback) {
        Map<String, String> param = new HashMap<>();
        param.put("amount", amount);
        param.put("discountRate", discountRate);
        param.put("useCondition", useCondition);
        param.put("validEndDate", validEndDate);
        new ApiRequest(Request.Method.GET, "/RedPacket/createCompanyRedPacket", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        // The result may be null when the server sends no "data" object, and
                        // onValue still receives it.
                        callback.onValue(observations.optJSONObject("data"));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Lists packets usable for a payment. The caller's price argument is renamed to "totalPrice"
     * on the wire, while the other three keys match their argument names.
     */
    @Override
    public void loadPayList(String price, String tag, String carrecords, String flagShowUnusable, final ListFlagCallback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("totalPrice", price);
        param.put("tag", tag);
        param.put("carrecords", carrecords);
        param.put("flagShowUnusable", flagShowUnusable);
        new ApiRequest(Request.Method.GET, "/RedPacket/getRedPacketList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        ArrayList<MMRedPacketsForPay> list = new ArrayList<>();
                        // As in the company-packet list, a missing "data" object throws and
                        // becomes a data error. Non-object entries are skipped.
                        JSONArray jsonArray = observations.optJSONObject("data").optJSONArray("list");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                if (jsonObject != null) {
                                    MMRedPacketsForPay item = new MMRedPacketsForPay();
                                    list.add(item.fromJSON(jsonObject));
                                }
                            }
                        }
                        // A single unpaged result, so the load-more flag is fixed at false.
                        callback.onItems(list, false);
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Creates a discount coupon. The six arguments match update's parameters, but this call
     * targets the create endpoint and returns richer share data.
     */
    @Override
    public void submit(String amount, String moneySum, String discount, String maxDiscount, String useCondition, String validEndDate, final ValueCallback2 callback) {
        Map<String, String> param = new HashMap<>();
        param.put("amount", amount);
        param.put("moneySum", moneySum);
        // The discount argument travels under "discountRate", the same key that fetch and save
        // use.
        param.put("discountRate", discount);
        param.put("maxDiscount", maxDiscount);
        param.put("useCondition", useCondition);
        param.put("validEndDate", validEndDate);
        new ApiRequest(Request.Method.GET, "/RedPacket/createCompanyDiscountCoupon", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        // The result is a flat map so the caller can read preview, activity and
                        // share fields by key. Absent keys inside "data" become empty strings, not
                        // nulls.
                        Map<String, String> data = new HashMap<>();
                        JSONObject jsonObject = observations.optJSONObject("data");
                        if (jsonObject != null) {
                            data.put("previewUrl", jsonObject.optString("previewUrl", ""));
                            data.put("activityUrl", jsonObject.optString("activityUrl", ""));
                            data.put("activityId", jsonObject.optString("activityId", ""));
                            JSONObject shareInfo = jsonObject.optJSONObject("shareInfo");
                            if (shareInfo != null) {
                                data.put("title", shareInfo.optString("title", ""));
                                data.put("content", shareInfo.optString("content", ""));
                                data.put("url", shareInfo.optString("url", ""));
                                data.put("iconPath", shareInfo.optString("iconPath", ""));
                            } else {
                                data.put("title", "");
                                data.put("content", "");
                                data.put("url", "");
                                data.put("iconPath", "");
                            }
                        }

                        // When "data" itself is absent, the map arrives empty, with none of the
                        // seven keys.
                        callback.onValue(data);
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Loads the company's packet statistics into an MMRedPacketsMonitor built from "data".
     */
    @Override
    public void loadMonitor(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/RedPacket/companyRedPacketStatics", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        callback.onValue(new MMRedPacketsMonitor().fromJSON(observations.optJSONObject("data")));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
     * Previews a coupon with the same six parameters as submit, sent to the preview endpoint.
     */
    @Override
    public void update(String amount, String moneySum, String discount, String maxDiscount, String useCondition, String validEndDate, final ValueCallback2 callback) {
        Map<String, String> param = new HashMap<>();
        param.put("amount", amount);
        param.put("moneySum", moneySum);
        param.put("discountRate", discount);
        param.put("maxDiscount", maxDiscount);
        param.put("useCondition", useCondition);
        param.put("validEndDate", validEndDate);
        new ApiRequest(Request.Method.GET, "/RedPacket/previewCompanyDiscountCoupon", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        Map<String, String> data = new HashMap<>();
                        JSONObject jsonObject = observations.optJSONObject("data");
                        // Only "activityUrl" is copied. Unlike submit, "data" is not null-checked,
                        // so its absence throws and reaches the data-error branch.
                        data.put("activityUrl", jsonObject.optString("activityUrl", ""));
                        callback.onValue(data);
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Previews a red packet with the same four parameters as fetch. It returns the raw "data"
     * object rather than a map.
     */
    @Override
    public void save(String amount, String discount, String useCondition, String validEndDate, final ValueCallback2 callback) {
        Map<String, String> param = new HashMap<>();
        param.put("amount", amount);
        param.put("discountRate", discount);
        param.put("useCondition", useCondition);
        param.put("validEndDate", validEndDate);
        new ApiRequest(Request.Method.GET, "/RedPacket/previewCompanyRedPacket", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        // Passed through as a JSONObject, possibly null, exactly as fetch does.
                        callback.onValue(observations.optJSONObject("data"));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }

    /**
     * Loads the claim details of one packet. The id goes to the server under the key
     * "redPacketId".
     */
    @Override
    public void loadDetail(String id, final ValueCallback2 callback) {
        Map<String, String> param = new HashMap<>();
        param.put("redPacketId", id);
        new ApiRequest(Request.Method.GET, "/RedPacket/companyRedPacketObatainDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject observations = new JSONObject(response);
                    if (observations.getInt("errno") == 0) {
                        // A new MMRedPacketsDetail is built for every response, so results from
                        // separate calls never share an instance.
                        callback.onValue(new MMRedPacketsDetail().fromJSON(observations.optJSONObject("data")));
                    } else {
                        callback.onMessage(observations.optString("errmsg"));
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
        }, param, null).reload();
    }
}
