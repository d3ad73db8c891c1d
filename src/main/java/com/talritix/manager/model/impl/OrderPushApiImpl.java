/*
 * Sends each presenter's server request through ApiRequest and turns the JSON reply into a call on
 * the caller's callback, one method per request, with no fields kept between calls. Every method
 * follows the same path: build a string parameter map, create an ApiRequest with an HTTP method, a
 * server path and two anonymous callbacks, then start it with reload, or with reloadWithTimeout in
 * one case. The response callback parses an envelope whose integer errno selects the outcome:
 * success passes the parsed data to onValue, onItems or onComplete, and failure forwards errmsg to
 * onMessage. Parse failures and transport errors each map to one fixed message, so callers get
 * text, never an exception, for any failure. The only state written outside a request is the
 * config that printShunting stores in SettingsStore.
 */
package com.talritix.manager.model.impl;

import android.util.Log;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.shunting.CarDetailContract;
import com.talritix.manager.shunting.DriverDetailContract;
import com.talritix.manager.shunting.DriverInviteContract;
import com.talritix.manager.shunting.DriverListContract;
import com.talritix.manager.shunting.NoCertificateContract;
import com.talritix.manager.shunting.PoolDataContract;
import com.talritix.manager.shunting.PoolInfoContract;
import com.talritix.manager.shunting.PoolListContract;
import com.talritix.manager.shunting.ShuntingCancelContract;
import com.talritix.manager.shunting.ShuntingCloseContract;
import com.talritix.manager.shunting.ShuntingInfoContract;
import com.talritix.manager.shunting.ShuntingItemListContract;
import com.talritix.manager.shunting.ShuntingLoadContract;
import com.talritix.manager.shunting.ShuntingOperateContract;
import com.talritix.manager.shunting.ShuntingOptionsContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.shunting.ShuntingSaveContract;
import com.talritix.manager.shunting.ShuntingSubmitContract;
import com.talritix.manager.shunting.ShuntingTransferContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMCarDetail;
import com.talritix.manager.model.entity.shunting.MMCommonAddress;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.entity.shunting.MMDriverDetail;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForInvite;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForShunting;
import com.talritix.manager.model.entity.shunting.MMInviteDriverResult;
import com.talritix.manager.model.entity.shunting.MMPoolListData;
import com.talritix.manager.model.entity.shunting.MMShuntingInfo;
import com.talritix.manager.model.entity.shunting.MMShuntingItem;
import com.talritix.manager.model.entity.shunting.MMShuntingNoCertificateNum;
import com.talritix.manager.model.entity.shunting.MMSystemDriver;
import com.talritix.manager.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance can serve all nineteen presenter roles because it holds no fields; each call
 * creates its own parameter map, request and callbacks, so concurrent calls share nothing here.
 */
public class OrderPushApiImpl implements
        ShuntingPrintContract.PrintPresenter,
        PoolDataContract.PoolDataPresenter,
        ShuntingLoadContract.LoadPresenter,
        ShuntingOperateContract.OperatePresenter,
        PoolInfoContract.PoolInfoPresenter,
        ShuntingSaveContract.SavePresenter,
        DriverDetailContract.DriverDetailPresenter,
        ShuntingSubmitContract.SubmitPresenter,
        ShuntingItemListContract.ItemListPresenter,
        DriverListContract.DriverListPresenter,
        DriverInviteContract.InvitePresenter,
        ShuntingOptionsContract.OptionsPresenter,
        PoolListContract.PoolListPresenter,
        ShuntingTransferContract.TransferPresenter,
        CarDetailContract.CarDetailPresenter,
        ShuntingInfoContract.InfoPresenter,
        NoCertificateContract.NoCertificatePresenter,
        ShuntingCloseContract.ClosePresenter,
        ShuntingCancelContract.CancelPresenter {

    /**
     * Requests /Login/getConfig with no parameters, stores the raw data JSON in SettingsStore and
     * hands the parsed MMCommonConfig to onValue. Callback parameters are final here and in every
     * method because the anonymous callbacks capture them.
     */
    @Override
    public void printShunting(final ValueCallback2 callback) {
        // The two trailing nulls mean no parameter map in either slot; the other methods put their
        // map in one of these two positions.
        ApiRequest request = new ApiRequest(Request.Method.GET, "/Login/getConfig", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                // onValue and onMessage run inside the try, so an exception thrown by the callback
                // itself also lands in the catch below, which then calls onMessage after onValue
                // has already run.
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    // optInt yields 0 when errno is absent or not numeric, so a reply without
                    // errno counts as success here and in every method except cancelShunting.
                    if (jObject.optInt("errno") == 0) {
                        // Parsing happens before the save, so if objectFromData throws, nothing is
                        // written to SettingsStore and only the parse-failure message is sent.
                        MMCommonConfig mmCommonConfig = MMCommonConfig.objectFromData(jObject.optString("data"));
                        // The stored value is the raw data text, not the parsed object; it is
                        // saved under the common_config and car_config keys with an empty int
                        // array.
                        SettingsStore.save("common_config", "car_config", jObject.optString("data"), new int[0]);
                        callback.onValue(mmCommonConfig);
                    } else {
                        // errmsg is forwarded unchanged; optString gives an empty string when it
                        // is missing, so onMessage can receive empty text.
                        callback.onMessage(jObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    // Bad JSON, a missing required field and an exception from the callback all
                    // collapse into this one fixed message; the exception itself is neither logged
                    // nor passed on.
                    callback.onMessage("网络数据错误，请稍后再试");

                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // The VolleyError is dropped, so timeouts, HTTP error statuses and lost
                // connectivity all produce the same fixed message.
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null);
        // This is the only request in the class started through reloadWithTimeout; every other
        // method calls reload.
        request.reloadWithTimeout(5000);
    }

    /**
     * Requests /OrderPush/getPoolList with an empty parameter map and returns the whole pool list
     * in one callback, so hasMore is always false.
     */
    @Override
    public void loadPoolData(final ListFlagCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        new ApiRequest(Request.Method.GET, "/OrderPush/getPoolList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    Log.i("YYY 获取共享网点列表",jObject.toString());
                    if (jObject.optInt("errno") == 0) {
                        ArrayList<MMPoolListData> poolList=new ArrayList<>();
                        // getJSONArray throws when data is missing or not an array, which reaches
                        // the catch; unlike loadItems, an absent list here is reported as a
                        // failure rather than as an empty result.
                        JSONArray jArray=jObject.getJSONArray("data");
                        for (int i=0;i<jArray.length();i++){
                            JSONObject temp=jArray.getJSONObject(i);
                            // objectFromData is called on a fresh instance, and it is that call's
                            // result, not the fresh instance, that goes into the list.
                            poolList.add(new MMPoolListData().objectFromData(temp));
                        }
                        callback.onItems(poolList, false);
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
     * Sends id as orderId to /OrderPush/cancelOrder; the outcome is only success or a message, and
     * no reply data is read.
     */
    @Override
    public void loadShunting(String id, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/cancelOrder", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        // Success is decided by errno alone; any data field in the reply is
                        // ignored.
                        callback.onComplete();
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }

    /**
     * Sends type to /OrderPush/getCommonAddress and passes the parsed MMCommonAddress to onValue.
     */
    @Override
    public void operate(String type, final ValueCallback2 callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("type", type);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getCommonAddress", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        // data is handed over as raw JSON text; optString returns an empty string
                        // when data is absent.
                        MMCommonAddress info = MMCommonAddress.objectFromData(jObject.optString("data"));
                        callback.onValue(info);

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }

    //获取共享网点信息
    @Override
    public void loadPoolInfo(String pool_id, final ListFlagCallback callback) {
        // pool_id selects which pool's points /OrderPush/getPoolPointList returns; loadPool calls
        // the same path with an empty pool_id and parses the reply identically.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pool_id", pool_id);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getPoolPointList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    Log.i("YYY  获取网点",jObject.toString());
                    if (jObject.optInt("errno") == 0) {
                        ArrayList<MMPoolListData.Info> infoList=new ArrayList<>();
                        // getJSONObject and getJSONArray both throw on a missing data object or
                        // point_list, so either absence ends in the parse-failure message.
                        JSONObject temp=jObject.getJSONObject("data");
                        JSONArray jArray=temp.getJSONArray("point_list");
                        for (int i=0;i<jArray.length();i++){
                            // Info is an inner class, as the outer.new syntax requires, so a
                            // throwaway MMPoolListData is created per entry only to construct each
                            // Info.
                            MMPoolListData poolListData=new MMPoolListData();
                            MMPoolListData.Info info=poolListData.new Info();
                            // getString throws when an entry lacks cname, pid or driver_count, so
                            // one incomplete entry discards the whole list; numeric values are
                            // accepted because org.json coerces them to text.
                            info.setCname(jArray.getJSONObject(i).getString("cname"));
                            info.setPid(jArray.getJSONObject(i).getString("pid"));
                            info.setDriver_count(jArray.getJSONObject(i).getString("driver_count"));
                            infoList.add(info);
                        }
                        // Every point arrives in one reply, so no paging is signalled.
                        callback.onItems(infoList, false);
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }

    /**
     * Sends orderId and driverId to /OrderPush/confirmDriver; success carries no data, only
     * onComplete.
     */
    @Override
    public void saveShunting(String id, String driverId, final TextCallback callback) {
        Map<String, String> params=new HashMap<>();
        params.put("orderId",id);
        params.put("driverId",driverId);
        ApiRequest request=new ApiRequest(Request.Method.GET, "/OrderPush/confirmDriver", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try{
                    JSONObject jObject=new JSONObject(rawString);
                    if (jObject.optInt("errno")==0){
                        callback.onComplete();
                    }else{
                        callback.onMessage(jObject.optString("errmsg"));
                    }
                }catch (Exception e){
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        },params, null);
        request.reload();
    }

    /**
     * Sends driverId and inviteCode to /OrderPush/getDriverDetail and passes the parsed
     * MMDriverDetail to onValue.
     */
    @Override
    public void loadDriverDetail(String driverId,String inviteCode,final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("driverId", driverId);
        params.put("inviteCode",inviteCode);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getDriverDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        callback.onValue(MMDriverDetail.objectFromData(jObject.optString("data")));

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params,null);
        request.reload();
    }


    /**
     * Sends the filters and page position to /OrderPush/getOrderList and returns one page of
     * MMShuntingItem with a hasMore flag; pageSize is final because the response callback reads it
     * to compute that flag.
     */
    @Override
    public void loadItems(String billingDate, String toCityId, String orderFlag, final int pageIndex, final int pageSize, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("billingDate", billingDate);
        params.put("toCityId", toCityId);
        params.put("orderFlag", orderFlag);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getOrderList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        ArrayList<MMShuntingItem> items = new ArrayList<>();
                        // optJSONObject returns null for a missing or non-object data, and the
                        // next line then throws NullPointerException into the catch, so a missing
                        // data object is a failure while a missing list is an empty page.
                        JSONObject data = jObject.optJSONObject("data");
                        JSONArray jArray = data.optJSONArray("list");
                        // A missing or non-array list yields an empty page, so callers get zero
                        // items and, for a positive pageSize, hasMore false.
                        if (jArray != null) {
                            for (int i = 0; i < jArray.length(); i++) {
                                // Each element is turned back into JSON text and parsed by Gson;
                                // optString on an object element returns its JSON form, and an
                                // element Gson cannot map throws into the catch, losing the whole
                                // page.
                                String objStr = jArray.optString(i);
                                items.add(GsonProvider.get().fromJson(objStr, MMShuntingItem.class));
                            }
                        }
                        // hasMore is a guess from page fullness: with pageSize 20, a page of 20 items
                        // reports more even when it is the last page, and the next request returns
                        // an empty page with hasMore false. A page of 13 items reports no more.
                        // With pageSize 0 or less, hasMore is always true.
                        boolean hasMore = items.size() >= pageSize;
                        callback.onItems(items, hasMore);


                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }


    //获取司机列表
    @Override
    public void loadDrivers(String verifyStatus, String carType, String carLength, String cityId, String listType, String search, final int pageIndex, final int pageSize, final ListFlagCallback callback) {
        // Eight values go to /OrderPush/getDriverList, the filters, search text and page position,
        // and the reply is one page of MMDriverInfoForShunting.
        Map<String, String> params = new HashMap<>();
        params.put("verifyStatus", verifyStatus);
        params.put("carType", carType);
        params.put("carLength", carLength);
        params.put("cityId", cityId);
        params.put("listType", listType);
        params.put("search", search);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getDriverList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        ArrayList<MMDriverInfoForShunting> items = new ArrayList<>();
                        // As in loadItems, a missing data object makes the next line throw and
                        // ends in the parse-failure message, while a missing list gives an empty
                        // page.
                        JSONObject data = jObject.optJSONObject("data");
                        JSONArray jArray = data.optJSONArray("list");
                        if (jArray != null) {
                            for (int i = 0; i < jArray.length(); i++) {
                                String objStr = jArray.optString(i);
                                // Same Gson round trip as loadItems: each element's JSON text is
                                // parsed separately, and one unmappable element fails the page.
                                items.add(GsonProvider.get().fromJson(objStr, MMDriverInfoForShunting.class));
                            }
                        }
                        // The page-fullness rule is the same as in loadItems: a full page
                        // (items.size() >= pageSize) is taken to mean another page may follow.
                        boolean hasMore = items.size() >= pageSize;
                        callback.onItems(items, hasMore);


                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }


    //邀请司机
    @Override
    public void invite(ArrayList<MMDriverInfoForInvite> infoList, final ValueCallback2 callback){
        // The whole list is serialized by Gson into one JSON string under driverList, so the
        // server gets a single parameter however many drivers are chosen; an empty list is sent as
        // an empty JSON array.
        Map<String, String> params = new HashMap<>();
        params.put("driverList",GsonProvider.get().toJson(infoList));
        // This is the only POST in the class, and its map goes in the fifth argument slot with the
        // fourth left null, the reverse of every GET call here.
        ApiRequest request=new ApiRequest(Request.Method.POST, "/OrderPush/inviteDriver", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        // The invite outcome comes back as an MMInviteDriverResult parsed from the
                        // data text.
                        callback.onValue(MMInviteDriverResult.objectFromData(jObject.optString("data")));

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        } , null,params);
        request.reload();

    }

    /**
     * Requests /OrderPush/getSystemDriverList with no parameters and hands onValue the list inside
     * the parsed MMSystemDriver, not the wrapper itself.
     */
    @Override
    public void loadOptions(final ValueCallback2 callback) {
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getSystemDriverList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        MMSystemDriver mmSystemDriver = MMSystemDriver.objectFromData(jObject.optString("data"));
                        // If objectFromData returns null, getList throws NullPointerException and
                        // the parse-failure message is sent instead.
                        callback.onValue(mmSystemDriver.getList());

                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, null, null);
        request.reload();
    }

    //获取全部网点信息
    @Override
    public void loadPool(final ListFlagCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // pool_id is sent as an empty string rather than left out; that value is the only request
        // difference from loadPoolInfo.
        params.put("pool_id", "");
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getPoolPointList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    Log.i("YYY 获取全部网点",jObject.toString());
                    if (jObject.optInt("errno") == 0) {
                        ArrayList<MMPoolListData.Info> infoList=new ArrayList<>();
                        JSONObject temp=jObject.getJSONObject("data");
                        JSONArray jArray=temp.getJSONArray("point_list");
                        for (int i=0;i<jArray.length();i++){
                            MMPoolListData poolListData=new MMPoolListData();
                            MMPoolListData.Info info=poolListData.new Info();
                            // Same strict per-entry reads as loadPoolInfo, so a missing field in
                            // any entry drops the whole list; this parsing duplicates that method
                            // and changes to one need mirroring in the other.
                            info.setCname(jArray.getJSONObject(i).getString("cname"));
                            info.setPid(jArray.getJSONObject(i).getString("pid"));
                            info.setDriver_count(jArray.getJSONObject(i).getString("driver_count"));
                            infoList.add(info);
                        }
                        callback.onItems(infoList, false);
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }


    /**
     * Sends orderId to /OrderPush/removeOrder. The parameter is named TextCallback like its type;
     * inside the method the name resolves to the variable, so TextCallback.onComplete() calls the
     * instance passed in.
     */
    @Override
    public void transfer(String orderId, final TextCallback TextCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/removeOrder", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        TextCallback.onComplete();

                    } else {
                        TextCallback.onMessage(jObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    TextCallback.onMessage("网络数据错误，请稍后再试");

                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                TextCallback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null);
        request.reload();
    }

    /**
     * Sends carId to /OrderPush/getCarDetail and passes the parsed MMCarDetail to onValue.
     */
    @Override
    public void loadCarDetail(String carId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getCarDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        callback.onValue(MMCarDetail.objectFromData(jObject.optString("data")));
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }

    /**
     * Sends orderId and, under the key opType, the type argument to /OrderPush/getOrderDetail,
     * then passes the parsed MMShuntingInfo to onValue.
     */
    @Override
    public void loadInfo(String orderId, String type, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("opType", type);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getOrderDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        callback.onValue(MMShuntingInfo.objectFromData(jObject.optString("data")));
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }

    /**
     * Requests /OrderPush/getNoCertificateNum with no parameters and parses data straight into
     * MMShuntingNoCertificateNum with Gson.
     */
    @Override
    public void loadNoCertificate(final ValueCallback2 callback) {
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/getNoCertificateNum", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        // When data is absent, optString gives an empty string and Gson returns
                        // null for empty input instead of throwing, so onValue can receive null
                        // here.
                        callback.onValue(GsonProvider.get().fromJson(jObject.optString("data"), MMShuntingNoCertificateNum.class));
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, null, null);
        request.reload();
    }

    //审核司机
    @Override
    public void submit(String driverId, String verifyStatus, String remark, final TextCallback callback) {
        // Sends driverId, verifyStatus and remark to /OrderPush/verifyDriver; success carries no
        // data.
        Map<String, String> params = new HashMap<>();
        params.put("driverId", driverId);
        params.put("verifyStatus", verifyStatus);
        params.put("remark", remark);
        ApiRequest request = new ApiRequest(Request.Method.GET, "/OrderPush/verifyDriver", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    if (jObject.optInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jObject.optString("errmsg"));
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
        }, params, null);
        request.reload();
    }

    //添加或修改共享池
    @Override
    public void close(String edit_key, final TextCallback TextCallback) {
        // Sends edit_key to /OrderPush/addShowPool; as in transfer, the TextCallback parameter
        // name shadows the type inside this method.
        Map<String,String> params=new HashMap<>();
        params.put("edit_key",edit_key);
        // The key is logged before the request starts, so it appears in the log even when the
        // request later fails.
        Log.i("YYY 添加、修改共享池",edit_key);
        ApiRequest request=new ApiRequest(Request.Method.GET, "/OrderPush/addShowPool", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try {
                    JSONObject jObject = new JSONObject(rawString);
                    // The full reply is logged before errno is checked, so failed replies are
                    // logged too.
                    Log.i("YYY",jObject.toString());
                    if (jObject.optInt("errno") == 0) {
                        TextCallback.onComplete();
                    } else {
                        TextCallback.onMessage(jObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    TextCallback.onMessage("网络数据错误，请稍后再试");

                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                TextCallback.onMessage("网络连接不可用，请稍后再试");
            }
        },params,null);
        request.reload();

    }


    /**
     * Sends order to /OrderPush/createOrder and passes onValue only the orderId string taken from
     * data, not a parsed object.
     */
    @Override
    public void cancelShunting(String order, final ValueCallback2 callback) {
        Map<String, String> params=new HashMap<>();
        params.put("order",order);
        ApiRequest request=new ApiRequest(Request.Method.GET, "/OrderPush/createOrder", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String rawString) {
                try{
                    JSONObject jObject=new JSONObject(rawString);
                    // getInt, unlike optInt elsewhere, throws when errno is missing or not
                    // numeric, so such a reply is reported as a parse failure rather than treated
                    // as success.
                    if (jObject.getInt("errno")==0){
                        // A missing data object makes the next line throw NullPointerException
                        // into the catch; a data object without orderId gives an empty string
                        // through optString, so onValue can receive empty text.
                        JSONObject data=jObject.optJSONObject("data");
                        callback.onValue(data.optString("orderId"));
                    }else{
                        callback.onMessage(jObject.optString("errmsg"));
                    }
                }catch (Exception e){
                     callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        },params,null);
        request.reload();
    }


}
