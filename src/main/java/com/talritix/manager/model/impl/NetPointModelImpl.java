/*
 * Loads paged net point and partner bill lists and their detail summaries through GET requests.
 * The two list methods share parameters and parsing and differ in path, label and when an "all"
 * entry with id -1 is put in front. Both summary methods delegate to requestBillDetail with their
 * own path. Replies count as success when status is 0; otherwise the error.code string goes to
 * onMessage. Parse failures and transport errors both give the same connection message, and
 * transport errors are also logged under the tag MMNetPointModelImpl.
 */
package com.talritix.manager.model.impl;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.ExpressPrintApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMNetPoint;
import com.talritix.manager.model.entity.MMNetPointAccount;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.print2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; each request builds its own parameters, so the list and summary methods can be
 * called in any order.
 */
public class NetPointModelImpl implements ExpressPrintApi {

    /**
     * Shared by loadSummary and saveSummary, which differ only in path. corp_id is left out
     * entirely when null.
     */
    public void requestBillDetail(String path , final String start_date, final String end_date, final String corp_id, int out_type, Context context, final ValueCallback2 callback) {

        // Dates are passed as given, with no format check; a null date goes into the map as is.
        Map<String, String> params = new HashMap<>();
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        // out_type carries the int as decimal text; the summary methods pass their isIncludeRemote
        // value here, e.g. 1 becomes "1".
        params.put("out_type", String.valueOf(out_type));
        if (corp_id != null) {
            params.put("corp_id", corp_id);
        }

        new ApiRequest(Request.Method.GET, path,
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String jsonData) {

                        try {
                            JSONObject json = new JSONObject(jsonData);
                            // These endpoints signal success with status 0, not the errno field
                            // read by the other models.
                            if (json.getInt("status") == 0) {


                                // The entity is created before the data check, so onValue always
                                // receives a non-null MMNetPointAccount, left at its defaults when
                                // data is missing.
                                MMNetPointAccount entity = new MMNetPointAccount();
                                if (JsonUtils.hasJsonObject(json, "data")) {
                                    entity.fromJson(json.getJSONObject("data"));
                                }
                                callback.onValue(entity);

                            } else {
                                // The error's code string, not a readable text, is what reaches
                                // onMessage; a reply without error.code throws and ends in the
                                // catch.
                                String errorMessage = json.getJSONObject("error").getString("code");
                                callback.onMessage(errorMessage);
                            }
                        } catch (Exception e) {
                            callback.onMessage("网络连接不可用，请稍后再试");
                        }
                    }
                },

                new ApiRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError volleyError) {

                        callback.onMessage("网络连接不可用，请稍后再试");

                        // Only transport errors are logged; parse failures in onResult report the
                        // same message without a log line.
                        Log.d("MMNetPointModelImpl", "mmNetPointImpl error" + volleyError.toString());
                    }
                },
                params, null).reload();
    }


    /**
     * Pages through net point bills: page_num and last_id are sent unchanged as decimal strings,
     * and the reply's has_more flag is passed on with the items.
     */
    @Override
    public void loadGrid(final String start_date, final String end_date, int page_num, int last_id, Context context, final ListFlagCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("page_num", String.valueOf(page_num));
        params.put("last_id", String.valueOf(last_id));

        new ApiRequest(Request.Method.GET,
                "/netpoint_bill",
                new ApiRequest.ResponseCallback() {
                    @Override
                    public void onResult(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.getInt("status") == 0) {
                                JSONObject data = jsonObj.getJSONObject("data");
                                // Any non-zero has_more means more pages; a missing has_more reads
                                // as 0, so false.
                                boolean is_has_more = data.optInt("has_more") != 0;

                                ArrayList<MMNetPoint> entityList = new ArrayList<MMNetPoint>();
                                if (JsonUtils.hasJsonArray(data, "netpoint_list")) {
                                    JSONArray listArray = data.getJSONArray("netpoint_list");
                                    for (int i = 0; i < listArray.length(); i++) {
                                        MMNetPoint entity = new MMNetPoint();
                                        // opt(i) is cast directly; an element that is not an
                                        // object throws, and the catch reports the connection
                                        // message for the whole page.
                                        entity.fromJson((JSONObject) listArray.opt(i));
                                        entityList.add(entity);
                                    }
                                }
                                // A non-empty first page gets an "all" entry with id -1 in front
                                if (entityList != null && entityList.size() > 0 && page_num == 0) {
                                    // Later pages are appended below it, so they get none. An
                                    // empty page gets none.
                                    MMNetPoint all = new MMNetPoint();
                                    // Example: a first page with three net points yields four
                                    // items, this entry at index 0 with id "-1" and the three
                                    // points after it.
                                    all.setNetPointId("-1");
                                    all.setNetPointName("全部网点");
                                    entityList.add(0, all);
                                }

                                // is_has_more comes from the server alone; the added entry does
                                // not change it.
                                callback.onItems(entityList, is_has_more);
                            } else {
                                String errorMessage = jsonObj.getJSONObject("error").getString("code");
                                callback.onMessage(errorMessage);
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
                        Log.d("MMNetPointModelImpl", "mmNetPointImpl error" + error.toString());
                    }
                }, params, null).reload();

    }

    @Override
    public void loadSummary(String startDate, String endDate, String coprId, int isIncludeRemote, Context context, ValueCallback2 callback) {
        // Net point details; a null coprId drops corp_id from the query, and isIncludeRemote is
        // sent as out_type.
        requestBillDetail("/netpoint_bill_detail",startDate,endDate,coprId,isIncludeRemote,context,callback);
    }



    /**
     * Same parameters, parsing and has_more handling as loadGrid, aimed at /partner_bill.
     */
    @Override
    public void saveGrid(final String start_date, final String end_date, int page_num, int last_id, Context context, final ListFlagCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("page_num", String.valueOf(page_num));
        params.put("last_id", String.valueOf(last_id));

        new ApiRequest(Request.Method.GET, "/partner_bill", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String data) {
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.getInt("status") == 0) {
                        JSONObject jsonData = jsonObj.getJSONObject("data");
                        ArrayList<MMNetPoint> entityList = new ArrayList<MMNetPoint>();
                        boolean is_has_more = jsonData.optInt("has_more") != 0;
                        if (JsonUtils.hasJsonArray(jsonData, "netpoint_list")) {
                            JSONArray listArray = jsonData.getJSONArray("netpoint_list");
                            for (int i = 0; i < listArray.length(); i++) {
                                MMNetPoint entity = new MMNetPoint();
                                entity.fromJson((JSONObject) listArray.opt(i));
                                entityList.add(entity);
                            }
                        }
                        // A non-empty list gets an "all" entry with id -1 in front
                        if (entityList != null && entityList.size() > 0) {
                            // This check ignores page_num, so every non-empty page gets its own
                            // "all" entry: a second page of five partners yields six items, the
                            // first with id "-1".
                            MMNetPoint all = new MMNetPoint();
                            all.setNetPointId("-1");
                            all.setNetPointName("全部合作公司");
                            entityList.add(0, all);
                        }
                        callback.onItems(entityList, is_has_more);
                    } else {
                        String errorMessage = jsonObj.getJSONObject("error").getString("code");
                        callback.onMessage(errorMessage);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络连接不可用，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
                Log.d("MMNetPointModelImpl", "mmNetPointImpl error" + error.toString());
            }
        }, params, null).reload();
    }

    @Override
    public void saveSummary(String startDate, String endDate, String coprId, int isIncludeRemote, Context context, ValueCallback2 callback) {
        // Partner details through the same shared request as loadSummary; only the path differs.
        requestBillDetail("/partner_bill_detail",startDate,endDate,coprId,isIncludeRemote,context,callback);
    }

}
