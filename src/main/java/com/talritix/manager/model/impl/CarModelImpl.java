/*
 * Turns requests about vehicles, car batches, load and unload scans, fares, drivers and net points
 * into HTTP calls, and turns the JSON replies into model objects passed back through callbacks.
 * Each method fills a String-to-String parameter map, builds an ApiRequest with a Volley method, a
 * path, a response listener and an error listener, then calls reload() on it. Replies use one of
 * three envelopes: errno 0 with errmsg, isok 1 with desc, or status 0 with error.code. Any
 * exception while handling a reply becomes a fixed parse-failure text, and a Volley error becomes
 * a fixed connection or request failure text.
 */
package com.talritix.manager.model.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import assistant.common.storage.SettingsStore;
import com.talritix.manager.callback.vehicle.CarBatchCallbacks;
import com.talritix.manager.callback.vehicle.CarBatchTrackCallbacks;
import com.talritix.manager.callback.vehicle.CargoCallbacks;
import com.talritix.manager.callback.vehicle.CommonVehicleCallbacks;
import com.talritix.manager.callback.vehicle.ExtendedRequestCallbacks;
import com.talritix.manager.callback.vehicle.StowageCallbacks;
import com.talritix.manager.callback.vehicle.BatchCallbacks;
import com.talritix.manager.callback.vehicle.DriverCallbacks;
import com.talritix.manager.callback.vehicle.StringListCallbacks;
import com.talritix.manager.callback.vehicle.VehicleCallbacks;
import com.talritix.manager.callback.vehicle.CarBatchInfoCallbacks;
import com.talritix.manager.callback.vehicle.SimpleCallbacks;
import com.talritix.manager.callback.vehicle.TwoArgCallbacks;
import com.talritix.manager.callback.vehicle.StatusCallbacks;
import com.talritix.manager.callback.vehicle.FareBatchCallbacks;
import com.talritix.manager.callback.vehicle.InsuranceContract;
import com.talritix.manager.callback.vehicle.StatusChangeCallbacks;
import com.talritix.manager.callback.vehicle.HistoryContract;
import com.talritix.manager.callback.vehicle.NetPointCallbacks;
import com.talritix.manager.callback.vehicle.ScanCallbacks;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ListCallback;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ObjectCallback;
import com.talritix.manager.model.callback.PairCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.LoadTaskModel;
import com.talritix.manager.model.entity.MMCarBatchByNumber;
import com.talritix.manager.model.entity.MMCarFare;
import com.talritix.manager.model.entity.MMCarRecord;
import com.talritix.manager.model.entity.MMCarTypeItem;
import com.talritix.manager.model.entity.MMHistoryBatch;
import com.talritix.manager.model.entity.MMHistoryUnloadItem;
import com.talritix.manager.model.entity.MMLLCar;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.entity.MMOrderForNew;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.entity.MMVehicleMessageStatus;
import com.talritix.manager.model.entity.ShuttleTaskItem;
import com.talritix.manager.model.entity.vehicle.CarBatchDetailItem;
import com.talritix.manager.model.entity.vehicle.CarBatchTrackResponseInfo;
import com.talritix.manager.model.entity.vehicle.CargoResponse;
import com.talritix.manager.model.entity.vehicle.MMBatch;
import com.talritix.manager.model.entity.vehicle.MMCarBatch;
import com.talritix.manager.model.entity.vehicle.MMDriverInfo;
import com.talritix.manager.model.entity.vehicle.MMFareBatch;
import com.talritix.manager.model.entity.vehicle.MMNetPointItem;
import com.talritix.manager.model.entity.vehicle.MMOTruckHandleResult;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnload;
import com.talritix.manager.model.entity.vehicle.MMScanLoadUnloadResponse;
import com.talritix.manager.model.entity.vehicle.MMSettingVehicle;
import com.talritix.manager.model.entity.vehicle.MMVehicleLoadListItem;
import com.talritix.manager.model.entity.vehicle.MMVehicleSendInfo;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowage;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowageItem;
import com.talritix.manager.model.entity.vehicle.MMVehicleTakeInfo;
import com.talritix.manager.model.entity.vehicle.TruckNetPoint;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.print2.JsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance implements the Model side of many callback contracts plus StatsApi, so a presenter
 * can hold it under whichever interface it needs. All endpoint methods return void and report only
 * through the callback argument. The static tag is the only field, so nothing here links one call
 * to another. When changing a method, check which envelope its endpoint uses: errno/errmsg,
 * isok/desc or status/error.code. Mixing them sends every reply to the failure branch, or into the
 * catch block when the expected key is missing.
 */
public class CarModelImpl implements
        CarBatchCallbacks.Model,
        CarBatchTrackCallbacks.Model,
        CargoCallbacks.Model,
        CommonVehicleCallbacks.Model,
        ExtendedRequestCallbacks.Model,
        StowageCallbacks.Model,
        BatchCallbacks.Model,
        DriverCallbacks.Model,
        StringListCallbacks.Model,
        VehicleCallbacks.Model,
        CarBatchInfoCallbacks.Model,
        SimpleCallbacks.Model,
        TwoArgCallbacks.Model,
        StatusCallbacks.Model,
        FareBatchCallbacks.Model,
        InsuranceContract.InsuranceCallback,
        StatusChangeCallbacks.Model,
        HistoryContract.HistoryCallback,
        NetPointCallbacks.Model, ScanCallbacks.Model,
        StatsApi {

    private static String logTag = CarModelImpl.class.getSimpleName();

    /**
     * Returns false for null or zero-length input and true otherwise. No trimming is done, so " "
     * counts as non-empty and would be sent. TextUtils.isEmpty, used elsewhere in this class,
     * gives the same answer for these cases. Only loadStatsById calls it here, to decide whether
     * to send the request at all.
     */
    private boolean isNotEmpty(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Requests one page of /Driver/dManage with d_flag fixed at 5. Page and size go out as
     * page_num and capability. The data string is deserialized with Gson into
     * LoadTaskModel.LoadTAskResponse. Its batch list and has_next flag then feed
     * ListFlagCallback.onItems.
     */
    @Override
    public void loadStatsPage(int page, int perPage, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page_num", String.valueOf(page));
        params.put("capability", String.valueOf(perPage));
        // d_flag is hard-coded to "5" here and in loadStatsRange. getVehicleStowage, which hits
        // the same /Driver/dManage path, takes the flag from its caller instead.
        params.put("d_flag", "5");
        new ApiRequest(Request.Method.GET, "/Driver/dManage",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            LoadTaskModel.LoadTAskResponse responseItem = assistant.common.util.gson.GsonProvider.get().fromJson(jb.getString("data"), LoadTaskModel.LoadTAskResponse.class);
                            if (jb.getInt("errno") == 0) {
                                // More pages are reported only when has_next equals exactly 1. For
                                // example, a reply with has_next 0 or 2 ends paging, and so does a
                                // missing has_next if the response class leaves the field at its
                                // default.
                                callback.onItems(responseItem.getBatch(), responseItem.getHas_next() == 1);
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        // Logs at debug level only after the callback has been told, so the
                        // user-facing message does not depend on logging.
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Reads the tracking entries of one car record through /Driver/carBatchTrack with operate_type
     * "retrieve". The delete, add and edit methods below use the same path and change only
     * operate_type and the extra fields. The data string is mapped by Gson to
     * CarBatchTrackResponseInfo.
     */
    @Override
    public void getCarBatchTrack(int type, String carRecordId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("type", String.valueOf(type));
        params.put("operate_type", "retrieve");
        new ApiRequest(Request.Method.GET, "/Driver/carBatchTrack",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // optString yields "" when data is absent, and Gson returns null
                                // for empty input. In that case onValue receives null rather than
                                // an empty CarBatchTrackResponseInfo, so callers must handle null.
                                callback.onValue(assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), CarBatchTrackResponseInfo.class));
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        // The four track methods report a Volley failure with the shorter
                        // request-error text and do not log it, unlike several list methods that
                        // use the connection-failure text plus a debug log.
                        callback.onMessage("请求数据异常");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Deletes one tracking entry, named by id and timestamp, under operate_type "delete". On
     * success the data is ignored and onValue receives the literal "delete", so a callback shared
     * with add and edit can tell which operation finished.
     */
    @Override
    public void deleteCarBatchTrack(int type, String carRecordId, String id, String timestamp, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("type", String.valueOf(type));
        params.put("operate_type", "delete");
        params.put("id", id);
        params.put("timestamp", timestamp);
        new ApiRequest(Request.Method.GET, "/Driver/carBatchTrack",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // The operation name is the only success payload. Nothing from the
                                // server reply is passed on, so the caller must reload the list to
                                // see the change.
                                callback.onValue("delete");
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Adds a tracking entry under operate_type "add". The time goes out under the camel-case key
     * trackTime, unlike the snake_case keys used elsewhere. The operator, trackTime and detail key
     * names must stay in step with editCarBatchTrack, which sends the same three.
     */
    @Override
    public void addCarBatchTrack(int type, String carRecordId, String operator, String time, String detail, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("type", String.valueOf(type));
        params.put("operate_type", "add");
        params.put("operator", operator);
        params.put("trackTime", time);
        params.put("detail", detail);
        new ApiRequest(Request.Method.GET, "/Driver/carBatchTrack",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // Success is signalled with the literal "add", mirroring "delete"
                                // and "edit" in the sibling methods.
                                callback.onValue("add");
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Edits a tracking entry. It sends everything addCarBatchTrack sends plus the id and timestamp
     * that deleteCarBatchTrack uses to pick the row, under operate_type "edit". On success onValue
     * gets the literal "edit".
     */
    @Override
    public void editCarBatchTrack(int type, String carRecordId, String operator, String trackTime, String detail, String id, String timestamp, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("type", String.valueOf(type));
        params.put("operate_type", "edit");
        params.put("operator", operator);
        params.put("trackTime", trackTime);
        params.put("detail", detail);
        params.put("id", id);
        params.put("timestamp", timestamp);
        new ApiRequest(Request.Method.GET, "/Driver/carBatchTrack",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue("edit");
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Fetches /Driver/carConfigInfo with an empty parameter map and fills an MMCarTypeItem from
     * data.
     */
    @Override
    public void loadStats(final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Driver/carConfigInfo",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                MMCarTypeItem item = new MMCarTypeItem();
                                JSONObject data = jb.optJSONObject("data");
                                // When data is missing or not an object, the default-constructed
                                // MMCarTypeItem is still delivered, so callers get an object
                                // rather than an error.
                                if (data != null) {
                                    item.fromJson(data);
                                }
                                callback.onValue(item);
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Loads the full /car_list with no parameters at all: both parameter slots are null, unlike
     * the empty maps other methods pass. It builds one MMVehicle per element of the data array.
     */
    @Override
    public void loadStatsList(final ListFlagCallback callback) {
        new ApiRequest(Request.Method.GET, "/car_list",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            // optInt returns 0 when status is missing or not numeric, so such a
                            // reply is taken as success and yields an empty list. The status
                            // checks that use getInt would throw into the catch instead.
                            if (jb.optInt("status") == 0) {
                                // 成功
                                MMVehicle item;
                                ArrayList<MMVehicle> items = new ArrayList<>();
                                JSONArray jsonArray = jb.optJSONArray("data");
                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        item = new MMVehicle();
                                        // Each element is cast to JSONObject. A null or non-object
                                        // element throws ClassCastException into the catch, and
                                        // the whole list is dropped in favour of the parse-failure
                                        // text.
                                        item.fromJson((JSONObject) jsonArray.opt(i));
                                        items.add(item);
                                    }
                                }
                                // The has-more flag is always true here, and no page parameters
                                // are sent, so paging callers cannot use it to stop.
                                callback.onItems(items, true);
                            } else {
                                // 失败
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                callback.onMessage(code);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, null, null
        ).reload();
    }

    /**
     * Pages through /Driver/carPark with d_flag 5. carBatch must not be null because trim() is
     * called on it. A blank or whitespace-only value is left out, so "  " sends no car_batch. A
     * value like " A1 " passes the check and is sent untrimmed, spaces included.
     */
    @Override
    public void loadStatsRange(String carBatch, int page, int perPage, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page_num", String.valueOf(page));
        params.put("capability", String.valueOf(perPage));
        params.put("d_flag", "5");
        if (carBatch.trim().length() > 0) {
            params.put("car_batch", carBatch);
        }

        new ApiRequest(Request.Method.GET, "/Driver/carPark",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                JSONArray jsonArray;
                                JSONObject jsonObject;
                                MMHistoryUnloadItem item;
                                ArrayList<MMHistoryUnloadItem> items = new ArrayList<>();

                                // data must be an object. If it is absent, jbs is null and the
                                // next line throws NullPointerException into the catch, which
                                // reports the parse-failure text.
                                JSONObject jbs = jb.optJSONObject("data");
                                jsonArray = jbs.optJSONArray("batch");
                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        item = new MMHistoryUnloadItem();
                                        item.fromJson(jsonObject);
                                        items.add(item);
                                    }
                                }

                                // has_next is read with getInt after the items are built. If it is
                                // missing, the catch fires and the parsed items are discarded. A
                                // numeric string such as "1" is accepted because org.json coerces
                                // it.
                                int hasNext = jbs.getInt("has_next");
                                callback.onItems(items, hasNext == 1);

                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Calls /push_trucker_message with the car id and an integer type, and reports only success or
     * failure. On success TextCallback.onComplete is called with no payload. On failure onMessage
     * gets the error.code string.
     */
    @Override
    public void loadStatsByType(String carId, int type, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_id", carId);
        params.put("type", String.valueOf(type));
        new ApiRequest(Request.Method.GET, "/push_trucker_message",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("status") == 0) {
                                callback.onComplete();
                            } else {
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                callback.onMessage(code);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Loads /car_detail. The car id is sent under the key "did" and the integer under
     * last_car_record_id. One data object produces three results: the vehicle, the current batch,
     * and a history batch list with a more-available flag.
     */
    @Override
    public void loadStatsByTypeStatus(String carId, int carRecordId, final ListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("did", carId);
        params.put("last_car_record_id", String.valueOf(carRecordId));
        new ApiRequest(Request.Method.GET, "/car_detail",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("status") == 0) {
                                ArrayList<MMHistoryBatch> items = new ArrayList<>();
                                JSONObject jbs = jb.getJSONObject("data");
                                // The same data object is parsed twice, once as MMVehicle and once
                                // as MMHistoryBatch. Each model picks its own fields from the
                                // shared object.
                                MMVehicle mmVehicle = new MMVehicle();
                                mmVehicle.fromJson(jbs);
                                MMHistoryBatch batch = new MMHistoryBatch();
                                batch.fromJson(jbs);
                                JSONObject obj = jbs.getJSONObject("history_carrecord_info");
                                // history_carrecord_info and its has_more field are both required;
                                // a missing one throws into the catch. Any non-zero has_more, such
                                // as 1 or 5, means more history exists.
                                boolean more = obj.getInt("has_more") != 0;

                                if (JsonUtils.hasJsonArray(obj, "batch_info")) {
                                    JSONArray jsonArray = obj.getJSONArray("batch_info");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        MMHistoryBatch item = new MMHistoryBatch();
                                        item.fromJson((JSONObject) jsonArray.opt(i));
                                        items.add(item);
                                    }
                                }
                                // ListCallback reports through onList on success and onText for
                                // every failure, including the server's error.code.
                                callback.onList(items, mmVehicle, batch, more);

                            } else {
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                callback.onText(code);
                            }

                        } catch (Exception e) {
                            callback.onText("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onText("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Fetches /Driver/carBatchDetail for a car record and integer type. Gson maps the data string
     * to CarBatchDetailItem. As in getCarBatchTrack, a missing data string reaches onValue as
     * null.
     */
    @Override
    public void getCarBatchDetail(String carRecordId, int type, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("type", String.valueOf(type));
        new ApiRequest(Request.Method.GET, "/Driver/carBatchDetail",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue(assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), CarBatchDetailItem.class));
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Marks arrival through /Driver/carArrive using only car_record_id. markCarArriveByType posts
     * to the same path with an extra type. Success requires isok exactly 1. Any other isok sends
     * the desc text to onMessage, and a missing desc throws into the catch.
     */
    @Override
    public void loadStatsByName(String carRecordId, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/Driver/carArrive",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                callback.onComplete();
                            } else {
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Fetches a vehicle position record from /get_car_poi for a trucker id and maps data to
     * MMVehicle.
     */
    @Override
    public void loadStatsById(String truckerId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        // A null or empty trucker id is rejected before any request is built. The callback then
        // fires synchronously on the caller's thread, before this method returns, unlike the other
        // failure paths, which arrive from ApiRequest callbacks.
        if (isNotEmpty(truckerId)) {
            params.put("trucker_id", truckerId);
        } else {
            callback.onMessage("请求数据异常");
            return;
        }
        new ApiRequest(Request.Method.GET, "/get_car_poi",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("status") == 0) {
                                JSONObject jbs = jb.optJSONObject("data");
                                MMVehicle item = new MMVehicle();
                                item.fromJson(jbs);
                                callback.onValue(item);
                            } else {
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                callback.onMessage(code);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Searches /car_list with a search term. The reply is handled like loadStatsList except that
     * status is read with getInt, so a missing status fails into the catch. The array is read only
     * when JsonUtils.hasJsonArray reports it.
     */
    @Override
    public void loadStatsListById(String search, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("search", search);
        new ApiRequest(Request.Method.GET, "/car_list",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("status") == 0) {
                                // 成功
                                JSONArray jsonArray;
                                MMVehicle item;
                                ArrayList<MMVehicle> items = new ArrayList<>();
                                if (JsonUtils.hasJsonArray(jb, "data")) {
                                    jsonArray = jb.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        item = new MMVehicle();
                                        item.fromJson((JSONObject) jsonArray.opt(i));
                                        items.add(item);
                                    }
                                }
                                // As with the unfiltered list, the has-more flag is always true
                                // even though no paging parameters are sent.
                                callback.onItems(items, true);
                            } else {
                                // 失败
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                callback.onMessage(code);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Reads /Driver/noworderlist for one car record. It pairs a totals model with the order list:
     * total_info becomes MMLLCar and each order_list element becomes MMOrderForNew. Both parts go
     * to PairCallback.onPair together.
     */
    @Override
    public void loadStatsFailure(String carRecordId, final PairCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/Driver/noworderlist",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                // 成功
                                JSONObject jbs = jb.getJSONObject("data").getJSONObject("total_info");
                                MMLLCar car = new MMLLCar();
                                car.fromJson(jbs);
                                // order_list is required; getJSONArray throws when it is missing
                                // or not an array. The reply then ends in onFail with the
                                // parse-failure text, even though total_info parsed.
                                JSONArray array = jb.getJSONObject("data").getJSONArray("order_list");
                                MMOrderForNew item;
                                ArrayList<MMOrderForNew> items = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    item = new MMOrderForNew();
                                    item.fromJson((JSONObject) array.opt(i));
                                    items.add(item);
                                }

                                callback.onPair(car, items);
                            } else {
                                // 失败
                                String desc = jb.getString("desc");
                                callback.onFail(desc);
                            }

                        } catch (Exception e) {
                            callback.onFail("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFail("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Lists drivers from /Driver/driverList with a query, a driver type and paging. Each
     * driver_list element becomes an MMDriverInfo through its fromJSON, which returns the filled
     * object.
     */
    @Override
    public void listDrivers(String query, String type, int page, int maxItem, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        // An empty or null type falls back to "truck". For example, type "" sends type=truck,
        // while type "van" is sent unchanged.
        params.put("type", TextUtils.isEmpty(type) ? "truck" : type);
        params.put("page_num", String.valueOf(page));
        params.put("capability", String.valueOf(maxItem));

        new ApiRequest(Request.Method.GET, "/Driver/driverList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                ArrayList<MMDriverInfo> items = new ArrayList<>();
                                JSONObject jbs = jb.optJSONObject("data");
                                boolean has_next = false;
                                if (jbs != null) {
                                    JSONArray array = jbs.optJSONArray("driver_list");
                                    if (array != null) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject item = array.optJSONObject(i);
                                            items.add(new MMDriverInfo().fromJSON(item));
                                        }
                                    }

                                    // has_next is compared as text. A numeric 1 becomes "1"
                                    // through optString and counts, while a missing key defaults
                                    // to "0" and ends paging. A missing data object also leaves
                                    // has_next false and the list empty.
                                    has_next = jbs.optString("has_next", "0").equals("1");
                                }

                                callback.onItems(items, has_next);

                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Same /Driver/carArrive call as loadStatsByName plus a string type parameter. It has the same
     * isok 1 / desc handling and the same logging of Volley errors.
     */
    @Override
    public void markCarArriveByType(String carRecordId, String type, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("type", type);
        new ApiRequest(Request.Method.GET, "/Driver/carArrive",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                callback.onComplete();
                            } else {
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Calls /Driver/checkCarCancel with a comma-separated order id string and a car record id. The
     * isok reply has three outcomes. A value of 2 calls onDone with no data, 1 delivers the parsed
     * MMCarBatch list, and any other value sends desc to onError.
     */
    @Override
    public void loadStatsPairCode(String orderIds, String carRecordId, final ObjectCallback callback) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(orderIds)) {
            // An empty or null id list is sent as a single "order_ids[]" entry holding that same empty
            // value, so the parameter is always present.
            params.put("order_ids[]", orderIds);
        } else {
            // Each comma-separated id gets its own indexed key. For example, "12,34" becomes
            // order_ids[0]=12 and order_ids[1]=34. String.split drops trailing empty parts, so
            // "12,34," also gives two keys. A leading comma, as in ",12", sends order_ids[0] as an
            // empty string and order_ids[1]=12.
            String[] keys = orderIds.split(",");
            for (int i = 0; i < keys.length; i++) {
                params.put("order_ids[" + i + "]", keys[i]);
            }
        }
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/Driver/checkCarCancel",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            ArrayList<MMCarBatch> items = new ArrayList<>();
                            int status = jb.getInt("isok");
                            // isok 2 is checked before 1 and returns without reading data. That
                            // outcome carries no batch list.
                            if (status == 2) {
                                callback.onDone();
                            } else if (status == 1) {
                                // 成功
                                MMCarBatch item;
                                JSONArray array;
                                if (JsonUtils.hasJsonArray(jb, "data")) {
                                    array = jb.getJSONArray("data");
                                    for (int i = 0; i < array.length(); i++) {
                                        item = new MMCarBatch();
                                        item.fromJson((JSONObject) array.opt(i));
                                        items.add(item);
                                    }
                                }

                                // The list may be empty when data is missing or not an array,
                                // since hasJsonArray guards the read.
                                callback.onResult(items);
                            } else {
                                // 失败
                                String desc = jb.getString("desc");
                                callback.onError(desc);
                            }

                        } catch (Exception e) {
                            callback.onError("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onError("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Posts several orders to /Driver/multiUnload in one call. Unlike loadStatsPairCode, the id
     * string goes out unsplit under the single key order_id_list, so its format is whatever the
     * caller passed.
     */
    @Override
    public void loadStatsPair(String orderIds, String carRecordId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id_list", orderIds);
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/Driver/multiUnload",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                callback.onValue(null);
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Looks up orders by the tail of an order number through /Driver/getOrderInfoByNum and returns
     * MMOrderForNew items. Success requires isok 1. The has-more flag is always true.
     */
    @Override
    public void loadStatsPairList(String number, String isSwitch, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        // is_shuttle is sent only for a non-empty isSwitch. saveStatsList passes "" so that its
        // lookup omits the key entirely.
        if (!TextUtils.isEmpty(isSwitch)) {
            params.put("is_shuttle", isSwitch);
        }
        params.put("order_num_tail", number);
        new ApiRequest(Request.Method.GET, "/Driver/getOrderInfoByNum",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                // 成功
                                MMOrderForNew item;
                                JSONArray array;
                                ArrayList<MMOrderForNew> items = new ArrayList<>();
                                if (JsonUtils.hasJsonArray(jb, "data")) {
                                    array = jb.getJSONArray("data");
                                    for (int i = 0; i < array.length(); i++) {
                                        item = new MMOrderForNew();
                                        item.fromJson((JSONObject) array.opt(i));
                                        items.add(item);
                                    }
                                }

                                callback.onItems(items, true);
                            } else {
                                // 失败
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Calls /Driver/carCancelBatch with indexed order ids, built the same way as in
     * loadStatsPairCode, plus car record ids, uids and a type. On isok 1 it returns a map built
     * from the top-level desc and total_order_count fields.
     */
    @Override
    public void loadStatsQuad(String orderIds, String carRecordIds, String uids, String type, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(orderIds)) {
            params.put("order_ids[]", orderIds);
        } else {
            String[] keys = orderIds.split(",");
            for (int i = 0; i < keys.length; i++) {
                params.put("order_ids[" + i + "]", keys[i]);
            }
        }
        // carRecordIds and uids each go out as one value under a single bracketed key. Unlike
        // orderIds, a comma-separated value here is not split.
        params.put("car_record_ids[]", carRecordIds);
        params.put("to_uids_del[]", uids);
        params.put("type", type);
        new ApiRequest(Request.Method.GET, "/Driver/carCancelBatch",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                // 成功
                                HashMap<String, String> map = new HashMap<>();
                                String desc = jb.getString("desc");
                                String orderCount = jb.getString("total_order_count");
                                map.put("desc", desc);
                                map.put("total_order_count", orderCount);
                                callback.onValue(map);
                            } else {
                                // 失败
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Scans goods for unloading through /Driver/scanForUnload and maps data to MMCarBatchByNumber.
     * The scanned serial number and a type string are always sent.
     */
    @Override
    public void loadStatsTriple(String goodsSerialNum, String type, String num, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_serial_num", goodsSerialNum);
        params.put("type", type);
        // type must be non-null because equals is called on it. Only the exact value "numbers"
        // adds unload_numbers. Any other type, including "Numbers", sends no count.
        if (type.equals("numbers")) {
            params.put("unload_numbers", num);
        }
        new ApiRequest(Request.Method.GET, "/Driver/scanForUnload",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                JSONObject data = jb.optJSONObject("data");
                                MMCarBatchByNumber item = new MMCarBatchByNumber();
                                item.fromJson(data);
                                callback.onValue(item);
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Pages the shuttle unload list with POST /DriverBatch/unloadShuttleList. Page and size are
     * sent as the strings given. The map goes in ApiRequest's last argument slot, as in the other
     * POST calls, rather than the slot GET calls use.
     */
    @Override
    public void scanLoadUnload(String type, String page, String size, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page_num", page);
        params.put("capability", size);
        new ApiRequest(Request.Method.POST, "/DriverBatch/unloadShuttleList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            // Gson maps data to ShuttleTaskItem.ShuttleTaskResponseItem. Its batch
                            // list and has_next == 1 feed onItems, the same shape as loadStatsPage
                            // with a different item class.
                            ShuttleTaskItem.ShuttleTaskResponseItem responseItem = assistant.common.util.gson.GsonProvider.get().fromJson(jb.getString("data"), ShuttleTaskItem.ShuttleTaskResponseItem.class);
                            if (jb.getInt("errno") == 0) {
                                callback.onItems(responseItem.getBatch(), responseItem.getHas_next() == 1);
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, null, params
        ).reload();
    }

    /**
     * Reads stowage for /Driver/dManage with a caller-supplied d_flag, net point, truck time,
     * batch and paging. It returns one MMVehicleStowage holding batch items, net point items and a
     * has-more flag. capability is final so the reply handler can compare page size.
     */
    @Override
    public void getVehicleStowage(String dFlag, String netpoint, String truckTime, String carBatch, int page, final int capability, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("d_flag", dFlag);
        params.put("netpoint", netpoint);
        params.put("truck_time", truckTime);
        params.put("car_batch", carBatch);
        params.put("page_num", String.valueOf(page));
        params.put("capability", String.valueOf(capability));
        new ApiRequest(Request.Method.GET, "/Driver/dManage",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                MMVehicleStowage vehicleStowage = new MMVehicleStowage();

                                ArrayList<MMVehicleStowageItem> mmVehicleStowageItems = new ArrayList<>();
                                ArrayList<MMNetPointItem> mmNetPointItems = new ArrayList<>();

                                String weight_unit = "";
                                String volume_unit = "";
                                boolean hasNext = false;

                                // Unit names default to empty strings when data or its unit object
                                // is absent. In that case every item later gets "" as its weight
                                // and volume unit.
                                if (jb.has("data") && jb.optJSONObject("data").has("unit")) {
                                    JSONObject jbUnit = jb.optJSONObject("data").optJSONObject("unit");
                                    weight_unit = jbUnit.optString("weight_unit", "");
                                    volume_unit = jbUnit.optString("volume_unit", "");
                                }

                                if (jb.has("data") && jb.optJSONObject("data").has("batch")) { // 批次

                                    JSONArray jsonArray_batch = jb.optJSONObject("data").optJSONArray("batch");

                                    if (jsonArray_batch != null) {
                                        for (int i = 0; i < jsonArray_batch.length(); i++) {
                                            JSONObject jsb = jsonArray_batch.optJSONObject(i);
                                            MMVehicleStowageItem item = new MMVehicleStowageItem();
                                            item.fromJSON(jsb);
                                            // The same two unit strings are copied onto every
                                            // batch item. This lets each item format its own
                                            // figures without a reference back to the response.
                                            item.setWeight_unit(weight_unit);
                                            item.setVolume_unit(volume_unit);
                                            mmVehicleStowageItems.add(item);
                                        }
                                    }

                                    // hasNext is true if the server sends has_next "1" or the
                                    // batch array fills the requested page. For example, with
                                    // capability 20, twenty items set it even when has_next is
                                    // "0". Nineteen items with no has_next leave it false. Without
                                    // a batch key the flag stays false.
                                    if ((jb.optJSONObject("data").has("has_next")
                                            && jb.optJSONObject("data").optString("has_next").equals("1")) || (jsonArray_batch != null && jsonArray_batch.length() >= capability)) {
                                        hasNext = true;
                                    }

                                }
                                // Net points are parsed whether or not batches were present. An
                                // empty page can therefore still fill the net point filter list.
                                if (jb.has("data") && jb.optJSONObject("data").has("netpoints")) { // 网点
                                    JSONArray jsonArray_netpoint = jb.optJSONObject("data").optJSONArray("netpoints");
                                    if (jsonArray_netpoint != null) {
                                        for (int i = 0; i < jsonArray_netpoint.length(); i++) {
                                            JSONObject jsb_netpoint = jsonArray_netpoint.optJSONObject(i);
                                            MMNetPointItem item_netpoint = new MMNetPointItem();
                                            item_netpoint.fromJSON(jsb_netpoint);
                                            mmNetPointItems.add(item_netpoint);
                                        }
                                    }
                                }

                                // All three parts are set on the result before delivery. Missing
                                // sections arrive as empty lists, not null.
                                vehicleStowage.setHasMore(hasNext);
                                vehicleStowage.setStowageItems(mmVehicleStowageItems);
                                vehicleStowage.setNetPointItems(mmNetPointItems);

                                callback.onValue(vehicleStowage);

                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Queries /Driver/truckAcList with batch, driver, date, plate, fee type, settlement state,
     * start station and paging filters. The data object goes through MMFareBatch.fromJSON, whose
     * return value is delivered. Every filter key is sent even when empty, so the server sees
     * blank values rather than absent keys.
     */
    @Override
    public void getTruckFareBatches(String carBatch, String carrecordDriverName, String carrecordDriverPhone, String truckTime, String carNumber, String feeType, String settleState, String startStation, int page, int capability, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_batch", carBatch);
        params.put("carrecord_driver_name", carrecordDriverName);
        params.put("carrecord_driver_phone", carrecordDriverPhone);
        params.put("truck_time", truckTime);
        params.put("car_number", carNumber);
        params.put("fee_type", feeType);
        params.put("settle_state", settleState);
        params.put("page_num", String.valueOf(page));
        params.put("capability", String.valueOf(capability));
        params.put("start_station", startStation);
        new ApiRequest(Request.Method.GET, "/Driver/truckAcList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue(new MMFareBatch().fromJSON(jb.optJSONObject("data")));
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Queries /Driver/vanAcList for fare batches. It uses the same filters as getTruckFareBatches,
     * except that fee_type is replaced by receipt_flag and an extra type key is sent. The result
     * again comes from MMFareBatch.fromJSON on the data object.
     */
    @Override
    public void getVanFareBatches(String carBatch, String carrecordDriverName, String carrecordDriverPhone, String truckTime, String carNumber, String receiptFlag, String settleState, String startStation, String type, int page, int capability, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_batch", carBatch);
        params.put("carrecord_driver_name", carrecordDriverName);
        params.put("carrecord_driver_phone", carrecordDriverPhone);
        params.put("truck_time", truckTime);
        params.put("car_number", carNumber);
        params.put("receipt_flag", receiptFlag);
        params.put("settle_state", settleState);
        params.put("type", type);
        params.put("page_num", String.valueOf(page));
        params.put("capability", String.valueOf(capability));
        params.put("start_station", startStation);
        new ApiRequest(Request.Method.GET, "/Driver/vanAcList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                MMFareBatch item = new MMFareBatch();
                                JSONObject data = jb.optJSONObject("data");
                                callback.onValue(item.fromJSON(data));
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Starts a car batch through /Driver/carStart. It sends the departure time, new and old batch
     * names, the number, record id, message flag and arrival time. Success requires isok 1 and
     * calls onComplete with no payload.
     */
    @Override
    public void startCarBatch(String truckTime, String carBatch, String oldCarBatch, String number, String carrecordId,
                              String msgFlag, String arriveTime, String notePrint, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("truck_time", truckTime);
        params.put("car_batch", carBatch);
        params.put("old_batch", oldCarBatch);
        params.put("num", number);
        params.put("car_record_id", carrecordId);
        params.put("msg_flag", msgFlag);
        params.put("arrive_time", arriveTime);
        // The notePrint argument is sent under the key "type", and only when non-empty. An empty
        // value sends no type key at all.
        if (!TextUtils.isEmpty(notePrint)) {
            params.put("type", notePrint);
        }
        new ApiRequest(Request.Method.GET, "/Driver/carStart",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                callback.onComplete();
                            } else {
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Loads by scan through /Driver/scanForLoad and maps data to MMCarBatchByNumber, as
     * loadStatsTriple does for unloading. type must be non-null.
     */
    @Override
    public void loadStatsOctet(String carRecordId, String duserId, String truckId, String missedOrderFlag, String loadOrderId,
                            String loadNumbers, String type, String toUidConstraint, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("duser_id", duserId);
        params.put("truck_id", truckId);
        params.put("missed_order_flag", missedOrderFlag);
        params.put("load_order_id", loadOrderId);
        // A null or empty toUidConstraint is sent as an empty string, so the key is always
        // present.
        params.put("to_uid_constraint", TextUtils.isEmpty(toUidConstraint) ? "" : toUidConstraint);
        // load_numbers is sent only when type is exactly "numbers", matching the unload_numbers
        // rule in loadStatsTriple.
        if (type.equals("numbers")) {
            params.put("load_numbers", loadNumbers);
        }
        params.put("type", type);
        new ApiRequest(Request.Method.GET, "/Driver/scanForLoad",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                MMCarBatchByNumber item = new MMCarBatchByNumber();
                                item.fromJson(jb.optJSONObject("data"));
                                callback.onValue(item);
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Saves driver fees to /Driver/setDriverPrice. The reply depends on confirmOrSync, which is
     * sent as type. All arrival fee strings must be non-null because length() is called on each.
     */
    @Override
    public void loadStatsFull(String carRecordId, String transPrice, String fuelCardFee, String billingFee,
                              String arrivalUid0, String arrivalFee0, String arrivalUid1, String arrivalFee1,
                              String arrivalUid2, String arrivalFee2, String receiptFee, String insuranceFee,
                              final String confirmOrSync, String remark, final PairCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("trans_price", transPrice);
        params.put("pay_billing_fuel_card", fuelCardFee);
        params.put("pay_billing_driver", billingFee);
        // Only arrival slots with a non-empty fee are sent, and each keeps its slot index. For
        // example, fees "", "50", "" send only pay_arrival_driver[1][to_uid] and [1][price]; the
        // entries are not renumbered from 0.
        if (arrivalFee0.length() > 0) {
            params.put("pay_arrival_driver[0][to_uid]", arrivalUid0);
            params.put("pay_arrival_driver[0][price]", arrivalFee0);
        }
        if (arrivalFee1.length() > 0) {
            params.put("pay_arrival_driver[1][to_uid]", arrivalUid1);
            params.put("pay_arrival_driver[1][price]", arrivalFee1);
        }
        if (arrivalFee2.length() > 0) {
            params.put("pay_arrival_driver[2][to_uid]", arrivalUid2);
            params.put("pay_arrival_driver[2][price]", arrivalFee2);
        }
        params.put("pay_receipt_driver", receiptFee);
        params.put("pay_insurance_driver", insuranceFee);
        params.put("remark", remark);
        params.put("type", confirmOrSync);
        new ApiRequest(Request.Method.GET, "/Driver/setDriverPrice",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            int isok = jb.getInt("isok");
                            // isok 1 with type "2" returns the parsed fare and arrival list. isok
                            // 1 with type "1" returns onPair(null, null). Any other combination,
                            // including isok 1 with a different type, goes to onFail with desc. A
                            // missing desc there falls into the catch.
                            if (isok == 1 && confirmOrSync.equals("2")) {
                                // 成功
                                ArrayList<MMCarFare> fares = new ArrayList<>();
                                // data is read twice. Gson maps the whole object to MMCarFare,
                                // then org.json walks its pay_arrival_driver array into separate
                                // MMCarFare entries. A missing pay_arrival_driver array throws
                                // into the catch and discards both.
                                MMCarFare mmCarFare = assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), MMCarFare.class);
                                JSONArray jsonArray = jb.getJSONObject("data").getJSONArray("pay_arrival_driver");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MMCarFare carFare = new MMCarFare();
                                    carFare.fromJson((JSONObject) jsonArray.opt(i));
                                    fares.add(carFare);
                                }

                                callback.onPair(mmCarFare, fares);
                            } else if (isok == 1 && confirmOrSync.equals("1")) {
                                callback.onPair(null, null);
                            } else {
                                // 失败
                                String desc = jb.getString("desc");
                                callback.onFail(desc);
                            }

                        } catch (Exception e) {
                            callback.onFail("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFail("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Fetches order suggestions from /DriverBatch/orderSug. Gson maps the data string to a List of
     * MMScanLoadUnload. The first callback argument is 1 when isLoad is true and 2 otherwise, on
     * success and on every failure path, so one ScanCallback can route the result.
     */
    @Override
    public void getOrderSuggestion(String type, String orderNum, String serialNum, final boolean isLoad, final ScanCallbacks.ScanCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("order_num", orderNum);
        params.put("serial_num", serialNum);
        new ApiRequest(Request.Method.GET, "/DriverBatch/orderSug",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                callback.onResult(isLoad ? 1 : 2, assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), new TypeToken<List<MMScanLoadUnload>>() {
                                }.getType()));
                            } else {
                                callback.onFailure(isLoad ? 1 : 2, jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onFailure(isLoad ? 1 : 2, "网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFailure(isLoad ? 1 : 2, "请求数据异常");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Lists net points for a car record from /Driver/getNetpointListByRecord. The order id list is
     * joined into one comma-separated order_ids value. Success requires isok 1, and data must be
     * an array.
     */
    @Override
    public void loadStatsBatch(String carRecordId, ArrayList<String> orderIds, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        // TextUtils.join gives "a,b" for ["a","b"] and "" for an empty list, which is what
        // getNetpointsForRecord sends. A null list would throw before any request is made.
        params.put("order_ids", TextUtils.join(",", orderIds));
        new ApiRequest(Request.Method.GET, "/Driver/getNetpointListByRecord",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                // 成功
                                MMNetPoint item;
                                ArrayList<MMNetPoint> items = new ArrayList<>();
                                JSONArray jsonArray = jb.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    item = new MMNetPoint();
                                    item.fromJson((JSONObject) jsonArray.opt(i));
                                    // Only items whose new net point id is non-null, non-empty and
                                    // not "-1" are kept. For example, ids "5", "", "-1" keep just
                                    // the first item, so the list can be shorter than the server
                                    // array.
                                    if (item.getNetPointIdNew() != null && !item.getNetPointIdNew().equals("") && !item.getNetPointIdNew().equals("-1")) {
                                        items.add(item);
                                    }
                                }

                                callback.onValue(items);
                            } else {
                                // 失败
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Posts scanned truck unload items to /DriverBatch/truckScanUnload. The items go out as JSON
     * array text under order_info, built by MMScanLoadUnload.convertToJsonArray. Gson maps the
     * reply data to MMScanLoadUnloadResponse.
     */
    @Override
    public void truckScanUnload(ArrayList<MMScanLoadUnload> truckUnloadItem, String carRecordId,
                                String type, final ScanCallbacks.ScanCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_info", MMScanLoadUnload.convertToJsonArray(truckUnloadItem).toString());
        params.put("car_record_id", carRecordId);
        params.put("scan_type", type);
        new ApiRequest(Request.Method.POST, "/DriverBatch/truckScanUnload",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                MMScanLoadUnloadResponse item = assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), MMScanLoadUnloadResponse.class);
                                // Every outcome of this method is tagged 4. The other scan methods
                                // use 3, 5 and 6, and getOrderSuggestion uses 1 or 2, so a shared
                                // ScanCallback can tell the replies apart.
                                callback.onResult(4, item);
                            } else {
                                // 失败
                                callback.onFailure(4, jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onFailure(4, "网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFailure(4, "请求数据异常");
                    }
                }, null, params
        ).reload();
    }

    /**
     * Posts scanned shuttle unload items to /DriverBatch/shuttleScanUnload. It sends a type in
     * addition to scan_type and tags all outcomes with 6. Otherwise it matches truckScanUnload.
     */
    @Override
    public void shuttleScanUnload(ArrayList<MMScanLoadUnload> items, String carRecordId,
                                  String type, String scanType, final ScanCallbacks.ScanCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_info", MMScanLoadUnload.convertToJsonArray(items).toString());
        params.put("car_record_id", carRecordId);
        params.put("type", type);
        params.put("scan_type", scanType);
        new ApiRequest(Request.Method.POST, "/DriverBatch/shuttleScanUnload",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                MMScanLoadUnloadResponse item = assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), MMScanLoadUnloadResponse.class);
                                callback.onResult(6, item);
                            } else {
                                // 失败
                                callback.onFailure(6, jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onFailure(6, "网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFailure(6, "请求数据异常");
                    }
                }, null, params
        ).reload();
    }

    /**
     * Posts scanned truck load items to /DriverBatch/truckScanLoad together with the missed-order
     * flag, scan type, driver user id and station, and tags all outcomes with 3. The reply is
     * parsed into MMScanLoadUnloadResponse as with unloading.
     */
    @Override
    public void truckScanLoad(ArrayList<MMScanLoadUnload> truckUnloadItem, String carRecordId,
                              String missedOrderFlag, String scanType, String duserId, String station, final ScanCallbacks.ScanCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_info", MMScanLoadUnload.convertToJsonArray(truckUnloadItem).toString());
        params.put("car_record_id", carRecordId);
        params.put("missed_order_flag", missedOrderFlag);
        params.put("scan_type", scanType);
        params.put("duser_id", duserId); // 司机
        params.put("station", station); // 网点
        new ApiRequest(Request.Method.POST, "/DriverBatch/truckScanLoad",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                MMScanLoadUnloadResponse item = assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), MMScanLoadUnloadResponse.class);
                                callback.onResult(3, item);
                            } else {
                                // 失败
                                callback.onFailure(3, jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onFailure(3, "网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFailure(3, "请求数据异常");
                    }
                }, null, params
        ).reload();
    }

    /**
     * Posts scanned shuttle load items to /DriverBatch/shuttleScanLoad. It adds batch name, truck
     * time, remark and shuttle cost to the truck load fields and tags all outcomes with 5. All
     * string values are put as given, so nulls reach ApiRequest unchanged.
     */
    @Override
    public void shuttleScanLoad(ArrayList<MMScanLoadUnload> items, String carRecordId, String missedOrderFlag, String type, String scanType, String duserId, String carBatch, String truckTime, String station, String remark, String shuttleCost, final ScanCallbacks.ScanCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_info", MMScanLoadUnload.convertToJsonArray(items).toString());
        params.put("car_record_id", carRecordId);
        params.put("missed_order_flag", missedOrderFlag);
        params.put("type", type);
        params.put("scan_type", scanType);
        params.put("duser_id", duserId);
        params.put("car_batch", carBatch);
        params.put("truck_time", truckTime);
        params.put("station", station);
        params.put("remark", remark);
        params.put("shuttle_cost", shuttleCost);
        new ApiRequest(Request.Method.POST, "/DriverBatch/shuttleScanLoad",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                MMScanLoadUnloadResponse item = assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), MMScanLoadUnloadResponse.class);
                                callback.onResult(5, item);
                            } else {
                                // 失败
                                callback.onFailure(5, jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onFailure(5, "网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFailure(5, "请求数据异常");
                    }
                }, null, params
        ).reload();
    }

    /**
     * Submits a truck dispatch to /Driver/otruckHandle in one GET. It combines the loaded order
     * ids, batch and departure data, driver and truck ids, and the fee fields of loadStatsFull.
     * Optional route data comes from the Bundle. Gson maps the reply data to MMOTruckHandleResult.
     */
    @Override
    public void submitOTruckHandle(List<String> orderIds, String departTime, String batch, String oldBatch, String number,
                                   String carRecordId, String truckId, String duserId, String missedOrderFlag, String calPriceFlag,
                                   String transPrice, String fuelCardFee, String billingFee, String arrivalUid0, String arrivalFee0,
                                   String arrivalUid1, String arrivalFee1, String arrivalUid2, String arrivalFee2,
                                   String receiptFee, String insuranceFee, String remark, Bundle params, final ValueCallback2 callback) {
        Map<String, String> param = new HashMap<>();
        // Order ids become load_order_ids[0], load_order_ids[1] and so on. A null or empty list
        // sends no order keys at all, rather than the empty placeholder used by loadStatsPairCode.
        if (orderIds != null && !orderIds.isEmpty()) {
            for (int i = 0; i < orderIds.size(); i++) {
                param.put("load_order_ids[" + i + "]", orderIds.get(i));
            }
        }
        param.put("truck_time", departTime);
        param.put("car_batch", batch);
        param.put("old_batch", oldBatch);
        param.put("num", number);
        param.put("car_record_id", carRecordId);
        param.put("truck_id", truckId);
        param.put("duser_id", duserId);
        param.put("missed_order_flag", missedOrderFlag);
        param.put("trans_price", transPrice);
        param.put("pay_billing_fuel_card", fuelCardFee);
        param.put("pay_billing_driver", billingFee);
        // The arrival fee slots follow the rule in loadStatsFull: only non-empty fees are sent and
        // each keeps its index. All three fee strings must be non-null.
        if (arrivalFee0.length() > 0) {
            param.put("pay_arrival_driver[0][to_uid]", arrivalUid0);
            param.put("pay_arrival_driver[0][price]", arrivalFee0);
        }
        if (arrivalFee1.length() > 0) {
            param.put("pay_arrival_driver[1][to_uid]", arrivalUid1);
            param.put("pay_arrival_driver[1][price]", arrivalFee1);
        }
        if (arrivalFee2.length() > 0) {
            param.put("pay_arrival_driver[2][to_uid]", arrivalUid2);
            param.put("pay_arrival_driver[2][price]", arrivalFee2);
        }
        param.put("pay_receipt_driver", receiptFee);
        param.put("pay_insurance_driver", insuranceFee);
        // type is fixed at "0" here, whereas loadStatsFull passes its caller's confirm-or-sync
        // value under the same key.
        param.put("type", "0");
        param.put("cal_price_flag", calPriceFlag);
        param.put("remark", remark);

        // Each route key is copied only when the Bundle contains it, so a null Bundle or an absent
        // key leaves the parameter out entirely instead of sending an empty value.
        if (params != null) {
            if (params.containsKey("route_type")) {
                param.put("route_type", params.getString("route_type"));
            }
            if (params.containsKey("routes")) {
                // The routes entry is cast without checking its element type. Each TruckNetPoint
                // adds an object with sUid from its id and sName from its name. The array is sent
                // as JSON text under route, and an empty or null list sends no route key.
                ArrayList<TruckNetPoint> routes = (ArrayList) params.getSerializable("routes");
                if (routes != null && !routes.isEmpty()) {
                    JsonArray route = new JsonArray();
                    for (TruckNetPoint point : routes) {
                        JsonObject object = new JsonObject();
                        object.addProperty("sUid", point.id);
                        object.addProperty("sName", point.name);
                        route.add(object);
                    }

                    param.put("route", route.toString());
                }
            }
            if (params.containsKey("route_id")) {
                param.put("route_id", params.getString("route_id"));
            }
        }

        new ApiRequest(Request.Method.GET, "/Driver/otruckHandle",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                MMOTruckHandleResult result = assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), MMOTruckHandleResult.class);
                                callback.onValue(result);
                            } else {
                                String desc = jb.getString("errmsg");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, param, null
        ).reload();
    }

    /**
     * Reads the truck configuration from /Driver/getTruckCfg with no parameters. The data object
     * fills an MMSettingVehicle, and a missing data object still yields a default one.
     */
    @Override
    public void getTruckCfg(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/Driver/getTruckCfg",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                JSONObject dataObject = jb.optJSONObject("data");
                                MMSettingVehicle mmSettingVehicle = new MMSettingVehicle();
                                if (dataObject != null) {
                                    // The raw data text is written to SettingsStore, group
                                    // "settings" and key "scanType", only after fromJSON returns.
                                    // If parsing throws, nothing is stored and the parse-failure
                                    // text is reported.
                                    mmSettingVehicle.fromJSON(dataObject);
                                    // cache the raw settings for later reads
                                    SettingsStore.put("settings", "scanType", dataObject.toString());
                                }

                                callback.onValue(mmSettingVehicle);
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, null, null
        ).reload();
    }

    /**
     * Reads every net point from /Driver/getNetpointList with an empty parameter map. Gson maps
     * the data string to an ArrayList of TruckNetPoint. Success requires isok 1.
     */
    @Override
    public void getNetpointList(final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Driver/getNetpointList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                // 成功
                                ArrayList<TruckNetPoint> items = assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), new TypeToken<ArrayList<TruckNetPoint>>() {
                                }.getType());
                                // The has-more flag is always false because this endpoint is not
                                // paged. An empty data string reaches onItems as a null list
                                // through Gson.
                                callback.onItems(items, false);
                            } else {
                                // 失败
                                callback.onMessage(jb.getString("desc"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Pages the batch history from /Driver/get_car_batch_history. The reply array is turned into
     * MMBatch items, and has-more is worked out from the page size rather than read from the
     * reply.
     */
    @Override
    public void getCarBatchHistory(String query, int page, final int capability, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        // Paging goes out as nested pager[page_num] and pager[page_capability] keys, unlike the
        // flat page_num and capability used by other methods.
        params.put("pager[page_num]", String.valueOf(page));
        params.put("pager[page_capability]", String.valueOf(capability));
        new ApiRequest(Request.Method.GET, "/Driver/get_car_batch_history",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                ArrayList<MMBatch> items = new ArrayList<>();
                                JSONArray array = jb.optJSONArray("data");
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.optJSONObject(i);
                                        MMBatch batch = new MMBatch();
                                        batch.fromJSON(object);
                                        items.add(batch);
                                    }
                                }

                                // a full page means more may follow
                                callback.onItems(items, items.size() >= capability);
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Checks /can_send_message for one car id and fills an MMVehicleMessageStatus. As in
     * loadStatsList, status is read with optInt, so a reply without status is treated as success.
     * A missing data object still yields a default status object.
     */
    @Override
    public void saveStats(String carId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_id", carId);
        new ApiRequest(Request.Method.GET, "/can_send_message",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.optInt("status") == 0) {
                                JSONObject data = jb.optJSONObject("data");
                                MMVehicleMessageStatus status = new MMVehicleMessageStatus();
                                if (data != null) {
                                    status.fromJson(data);
                                }
                                callback.onValue(status);
                            } else {
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                callback.onMessage(code);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Delegates to loadStatsPairList with an empty isSwitch, so the order-number lookup is sent
     * without any is_shuttle key.
     */
    @Override
    public void saveStatsList(String number, ListFlagCallback callback) {
        loadStatsPairList(number, "", callback);
    }

    /**
     * Reads /Driver/dorder for one car record. It gives the same pair of total_info as MMLLCar and
     * order_list as MMOrderForNew as loadStatsFailure. This endpoint uses the errno/errmsg
     * envelope instead of isok/desc.
     */
    @Override
    public void saveStatsFailure(String carRecordId, final PairCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/Driver/dorder",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                // 成功
                                JSONObject jbs = jb.getJSONObject("data").getJSONObject("total_info");
                                MMLLCar car = new MMLLCar();
                                car.fromJson(jbs);
                                JSONArray array = jb.getJSONObject("data").getJSONArray("order_list");
                                MMOrderForNew item;
                                ArrayList<MMOrderForNew> items = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    item = new MMOrderForNew();
                                    // Orders are filled with fromJsonForUnload rather than
                                    // fromJson, because this reply's order fields are read by the
                                    // unload variant of the parser.
                                    item.fromJsonForUnload((JSONObject) array.opt(i));
                                    items.add(item);
                                }

                                callback.onPair(car, items);
                            } else {
                                // 失败
                                String desc = jb.getString("errmsg");
                                callback.onFail(desc);
                            }

                        } catch (Exception e) {
                            callback.onFail("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onFail("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Sets a driver's remark name through /OrderPush/setDriverRemarkName. String.valueOf turns a
     * null argument into the text "null", so the keys are always present. On success onValue gets
     * an empty string.
     */
    @Override
    public void saveStatsPair(String remarkName, String driverGroupId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("remarkName", String.valueOf(remarkName));
        params.put("driverGroupId", String.valueOf(driverGroupId));
        new ApiRequest(Request.Method.GET, "/OrderPush/setDriverRemarkName",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue("");
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Pages the unload batch list with POST /DriverBatch/unloadBatchList. Page and size go in the
     * last argument slot as given. Gson parses data into LoadTaskModel.LoadTAskResponse, as
     * loadStatsPage does, and has_next == 1 means more pages.
     */
    @Override
    public void scanLoadUnloadBatch(String page, String capability, final ListFlagCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page_num", page);
        params.put("capability", capability);
        new ApiRequest(Request.Method.POST, "/DriverBatch/unloadBatchList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            LoadTaskModel.LoadTAskResponse responseItem = assistant.common.util.gson.GsonProvider.get().fromJson(jb.getString("data"), LoadTaskModel.LoadTAskResponse.class);

                            if (jb.getInt("errno") == 0) {
                                // 成功
                                callback.onItems(responseItem.getBatch(), responseItem.getHas_next() == 1);
                            } else {
                                // 失败
                                callback.onMessage(jb.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, null, params
        ).reload();
    }

    /**
     * Fetches /car_record_detail either by record id or by car id and status, and maps data to
     * MMCarRecord. carRecordId is parsed before any request is built, so a null or non-numeric
     * value throws NumberFormatException to the caller instead of reaching the callback.
     */
    public void getCarRecordDetail(String carRecordId, String carId, String carStatus, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        // A positive record id sends only car_record_id; zero or a negative id sends car_id and
        // car_status instead. For example, "15" selects by record, while "0" selects by car.
        if (Integer.parseInt(carRecordId) > 0) {
            params.put("car_record_id", carRecordId);
        } else {
            params.put("car_id", carId);
            params.put("car_status", carStatus);
        }
        new ApiRequest(Request.Method.GET, "/car_record_detail",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("status") == 0) {
                                JSONObject jbs = jb.getJSONObject("data");
                                MMCarRecord item = new MMCarRecord();
                                item.fromJson(jbs);
                                callback.onValue(item);
                            } else {
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                callback.onMessage(code);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Adds a driver and vehicle through /Driver/addDriver with the car's plate, type, size,
     * weight, volume and property plus the driver's name and phone. type is fixed at "1".
     */
    @Override
    public void saveStatsOctet(String carNumber, String carType, String carLength, String carWeight, String carVolume,
                               String carProperty, String driverName, String driverPhone, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_number", carNumber);
        params.put("car_type", carType);
        params.put("car_length", carLength);
        params.put("car_weight", carWeight);
        params.put("car_volume", carVolume);
        params.put("car_property", carProperty);
        params.put("driver_name", driverName);
        params.put("driver_phone", driverPhone);
        params.put("type", "1");
        new ApiRequest(Request.Method.GET, "/Driver/addDriver",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                // On isok 1 the callback gets the raw reply JSON string unparsed,
                                // so the caller must read any ids from it itself.
                                callback.onValue(json);
                            } else {
                                callback.onMessage(jb.optString("desc"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Reads /Driver/getCarBatch for a car record. Success requires isok 1.
     */
    @Override
    public void archiveStats(String carRecordId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/Driver/getCarBatch",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("isok") == 1) {
                                MMCarBatch miniCarItem = new MMCarBatch();
                                // MMCarBatch is filled from the whole reply object rather than
                                // from a data field, so the fields it reads must sit at the top
                                // level next to isok.
                                miniCarItem.fromJson(jb);
                                callback.onValue(miniCarItem);
                            } else {
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Searches /Driver/carList with a query. Each array element becomes the vehicle-package
     * MMVehicle, written out in full because the imported MMVehicle is a different class. The
     * has-more flag is always false.
     */
    @Override
    public void getCarListByQuery(String query, final ListFlagCallback listFlagCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        new ApiRequest(Request.Method.GET, "/Driver/carList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                ArrayList<com.talritix.manager.model.entity.vehicle.MMVehicle> items = new ArrayList<>();
                                JSONArray array = jb.optJSONArray("data");
                                if (array != null) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.optJSONObject(i);
                                        com.talritix.manager.model.entity.vehicle.MMVehicle mmVehicle = new com.talritix.manager.model.entity.vehicle.MMVehicle();
                                        mmVehicle.fromJSON(object);
                                        items.add(mmVehicle);
                                    }
                                }

                                listFlagCallback.onItems(items, false);
                            } else {
                                listFlagCallback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            listFlagCallback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        listFlagCallback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Reads /Driver/noworderlist, the same path as loadStatsFailure, with an order number filter
     * added. It ignores total_info and returns only the order_list entries.
     */
    @Override
    public void getNoWorkVehicleItems(String carRecordId, String searchString, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("order_num", searchString);
        new ApiRequest(Request.Method.GET, "/Driver/noworderlist",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            JSONArray array;
                            MMVehicleLoadListItem item;
                            ArrayList<MMVehicleLoadListItem> items;
                            if (jb.getInt("isok") == 1) {
                                // 成功
                                items = new ArrayList<>();
                                array = jb.getJSONObject("data").getJSONArray("order_list");
                                for (int i = 0; i < array.length(); i++) {
                                    // optString on an object element returns its JSON text, which
                                    // Gson then maps to MMVehicleLoadListItem. A null element
                                    // yields a null entry in the list rather than an exception.
                                    item = assistant.common.util.gson.GsonProvider.get().fromJson(array.optString(i), MMVehicleLoadListItem.class);
                                    items.add(item);
                                }

                                callback.onValue(items);
                            } else {
                                // 失败
                                String desc = jb.getString("desc");
                                callback.onMessage(desc);
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Calls /Driver/finishUnload for one car record. Success carries no payload, and onValue
     * receives null.
     */
    @Override
    public void exportStats(String carRecordId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/Driver/finishUnload",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue(null);
                            } else {
                                callback.onMessage(jb.optString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Saves two truck configuration switches through /Driver/setTruckCfg. Both values are sent as
     * given. Success delivers null. The stored configuration is only re-read, and re-cached, when
     * getTruckCfg is called again.
     */
    @Override
    public void setTruckCfg(String goodsSerialNumEnable, String mobileTurboModeEnable, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_serial_num_enable", goodsSerialNumEnable);
        params.put("mobile_turbo_mode_enable", mobileTurboModeEnable);
        new ApiRequest(Request.Method.GET, "/Driver/setTruckCfg",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue(null);
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("请求数据异常");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Calls /OrderPush/addDriverBlacklist with the driver group id. String.valueOf turns a null id
     * into the text "null". On success onValue receives an empty string.
     */
    @Override
    public void previewStats(String driverGroupId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("driverGroupId", String.valueOf(driverGroupId));
        new ApiRequest(Request.Method.GET, "/OrderPush/addDriverBlacklist",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue("");
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Fetches /Driver/cargo for a car record and type. Gson maps the data string to CargoResponse,
     * and a missing data string arrives as null.
     */
    @Override
    public void getCargo(String carRecordId, final String type, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("type", type);
        new ApiRequest(Request.Method.GET, "/Driver/cargo",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("errno") == 0) {
                                callback.onValue(assistant.common.util.gson.GsonProvider.get().fromJson(jb.optString("data"), CargoResponse.class));
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Calls /car_record_detail with only car_id, the same path getCarRecordDetail uses, but parses
     * data as MMVehicle rather than MMCarRecord.
     */
    public void getVehicleDetailByCarId(String carId, final ValueCallback2 valueCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_id", carId);
        new ApiRequest(Request.Method.GET, "/car_record_detail",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            if (jb.getInt("status") == 0) {
                                JSONObject jbs = jb.getJSONObject("data");
                                MMVehicle vehicle = new MMVehicle();
                                vehicle.fromJson(jbs);
                                valueCallback.onValue(vehicle);
                            } else {
                                JSONObject jbe = jb.getJSONObject("error");
                                String code = jbe.getString("code");
                                valueCallback.onMessage(code);
                            }

                        } catch (Exception e) {
                            valueCallback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        valueCallback.onMessage("网络连接不可用，请稍后再试");
                        Log.d("MMCarModel", "MMCarModel error" + error.toString());
                    }
                }, params, null
        ).reload();
    }

    /**
     * Asks for all net points of a record by passing an empty order list to loadStatsBatch. The
     * request therefore sends order_ids as an empty string, and the same id filter applies.
     */
    public void getNetpointsForRecord(String carRecordId, ValueCallback2 callback) {
        loadStatsBatch(carRecordId, new ArrayList<String>(), callback);
    }

    /**
     * Loads pick-up batch orders from /driver/pickBatchListContent with batch_type fixed at
     * "pick_batch_oi". Each order_list element becomes an MMVehicleTakeInfo carrying shared unit
     * and setting values. A missing data object yields an empty list.
     */
    @Override
    public void getPickBatchContent(String carRecordId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        params.put("batch_type", "pick_batch_oi");
        new ApiRequest(Request.Method.GET, "/driver/pickBatchListContent",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            int errno = jb.getInt("errno");
                            if (errno == 0) {
                                ArrayList<MMVehicleTakeInfo> mmVehicleTakeInfos = new ArrayList<>();
                                JSONObject dataObject = jb.optJSONObject("data");
                                if (dataObject != null) {
                                    // When data is present, total_info and its weight_unit,
                                    // volume_unit and vanac_set strings are required. A missing
                                    // one throws into the catch, so no orders are returned even if
                                    // order_list parsed.
                                    String weight_unit = dataObject.getJSONObject("total_info").getString("weight_unit");
                                    String volume_unit = dataObject.getJSONObject("total_info").getString("volume_unit");
                                    String vanac_set = dataObject.getJSONObject("total_info").getString("vanac_set");
                                    JSONArray array = dataObject.optJSONArray("order_list");
                                    if (array != null) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject orderObject = array.optJSONObject(i);
                                            MMVehicleTakeInfo mmVehicleTakeInfo = new MMVehicleTakeInfo().fromJSON(orderObject);
                                            mmVehicleTakeInfo.setWeight_unit(weight_unit); //设置提货重量单位
                                            mmVehicleTakeInfo.setVolume_unit(volume_unit); //设置提货体积单位
                                            mmVehicleTakeInfo.setVanac_set(vanac_set); // 设置车务相关（提货/配送）一系列设置
                                            mmVehicleTakeInfos.add(mmVehicleTakeInfo);
                                        }
                                    }
                                }

                                callback.onValue(mmVehicleTakeInfos);
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }

    /**
     * Loads delivery batch orders from /driver/deliveryBatchList. Each order_list element becomes
     * an MMVehicleSendInfo, and the parsing matches getPickBatchContent.
     */
    @Override
    public void getDeliveryBatchList(String carRecordId, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("car_record_id", carRecordId);
        new ApiRequest(Request.Method.GET, "/driver/deliveryBatchList",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);
                            int errno = jb.getInt("errno");
                            if (errno == 0) {
                                ArrayList<MMVehicleSendInfo> list = new ArrayList<>();
                                JSONObject dataObject = jb.optJSONObject("data");
                                if (dataObject != null) {
                                    // The three total_info strings are required exactly as in
                                    // getPickBatchContent and are copied onto every delivery item.
                                    // A missing data object yields an empty list rather than an
                                    // error.
                                    String weight_unit = dataObject.getJSONObject("total_info").getString("weight_unit");
                                    String volume_unit = dataObject.getJSONObject("total_info").getString("volume_unit");
                                    String vanac_set = dataObject.getJSONObject("total_info").getString("vanac_set");
                                    JSONArray array = dataObject.optJSONArray("order_list");
                                    if (array != null) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject orderObject = array.optJSONObject(i);
                                            MMVehicleSendInfo item = new MMVehicleSendInfo().fromJSON(orderObject);
                                            item.setWeight_unit(weight_unit); //设置配送重量单位
                                            item.setVolume_unit(volume_unit); //设置配送体积单位
                                            item.setVanac_set(vanac_set); // 设置车务相关（提货/配送）一系列设置
                                            list.add(item);
                                        }
                                    }
                                }
                                callback.onValue(list);
                            } else {
                                callback.onMessage(jb.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            callback.onMessage("网络数据错误，请稍后再试");
                        }
                    }
                },
                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        callback.onMessage("网络连接不可用，请稍后再试");
                    }
                }, params, null
        ).reload();
    }
}
