/*
 * Loads a page of batch records for a mobile list tab. loadBatches builds one JSON string with
 * buildBatchJson and sends it through a DeliveryApiImpl model, with this presenter as callback.
 * The tab decides which parameters are used: tr_down_mobile builds a search query and an optional
 * time range, tr_bi_mobile a company and period query, and other tabs an empty object. onResponse
 * passes the response to onFailed and onResponseFailed passes it to onLoaded.
 */
package com.talritix.assistant.presenter2;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.truck.dispatch.BatchMobileApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class TruckBatchPresenter implements ResponseFailureCallback, BatchMobileApi.BatchMobileConstants {
    private BatchMobileApi.CarManagementFilterView view;
    private BatchMobileApi.View model;

    public TruckBatchPresenter(BatchMobileApi.CarManagementFilterView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    private String buildBatchJson(String tab, String comQid, String preCompanyId,
                                  String companyId, String start, String end,
                                  String searchKey, String drName, String trNum, int pageNum, int pageSize) {
        JsonObject object = new JsonObject();
        // Switching on a String calls tab.hashCode, so a null tab throws NullPointerException; an
        // unmatched tab, like tr_up_mobile, leaves the object empty and returns {}.
        switch (tab) {
            case "tr_up_mobile":

                break;
            case "tr_down_mobile":
                object.addProperty("tab", tab);
                object.addProperty("page_num", pageNum);
                object.addProperty("page_size", pageSize);
                object.addProperty("fetch_mode", "all");
                object.addProperty("category", "Batch");

                JsonObject queryObject = new JsonObject();
                // Each filter is added only when non-empty; comQid, preCompanyId and companyId are
                // wrapped in one-element arrays, while searchKey, drName and trNum go in as plain
                // strings.
                if (!TextUtils.isEmpty(searchKey)) {
                    queryObject.addProperty("car_batch", searchKey);
                }
                if (!TextUtils.isEmpty(comQid)) {
                    JsonArray jsonArray = new JsonArray();
                    jsonArray.add(comQid);
                    queryObject.add("batch_st", jsonArray);
                }
                if (!TextUtils.isEmpty(preCompanyId)) {
                    JsonArray jsonArray = new JsonArray();
                    jsonArray.add(preCompanyId);
                    queryObject.add("pre_company_id", jsonArray);
                }
                if (!TextUtils.isEmpty(companyId)) {
                    JsonArray jsonArray = new JsonArray();
                    jsonArray.add(companyId);
                    queryObject.add("company_id", jsonArray);
                }
                if (!TextUtils.isEmpty(drName)) {
                    queryObject.addProperty("b_dr_name", drName);
                }
                if (!TextUtils.isEmpty(trNum)) {
                    queryObject.addProperty("b_tr_num", trNum);
                }

                object.add("query", queryObject);
                JsonObject filterObject = new JsonObject();
                // The range is sent only when both ends are present, as truck_t: [[">=", start],
                // ["<=", end]]; with either end missing the filter is still sent, as an empty
                // object.
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    JsonArray filterArray = new JsonArray();
                    JsonArray firstTime = new JsonArray();
                    firstTime.add(">=");
                    firstTime.add(start);
                    filterArray.add(firstTime);
                    JsonArray secondTime = new JsonArray();
                    secondTime.add("<=");
                    secondTime.add(end);
                    filterArray.add(secondTime);
                    filterObject.add("truck_t", filterArray);
                }
                object.add("filter", filterObject);
                break;
            case "tr_bi_mobile":
                object.addProperty("tab", tab);
                object.addProperty("page_num", pageNum);
                object.addProperty("page_size", pageSize);
                object.addProperty("fetch_mode", "all");
                object.addProperty("category", "Batch");

                JsonObject queryObject1 = new JsonObject();
                // In this tab comQid fills company_id and preCompanyId only selects the period;
                // companyId, end, searchKey, drName and trNum are ignored.
                if (!TextUtils.isEmpty(comQid)) {
                    queryObject1.addProperty("company_id", comQid);
                }
                if (!TextUtils.isEmpty(preCompanyId)) {
                    // month sends the first 7 characters of start as truck_month, week the first
                    // 10 as truck_sunday, and any other non-empty value the first 10 as truck_day;
                    // TextUtils.substring throws if start is null or shorter than that, and an
                    // empty preCompanyId sends no period key.
                    if (preCompanyId.equals("month")) {
                        queryObject1.addProperty("truck_month", TextUtils.substring(start, 0, 7));
                    } else if (preCompanyId.equals("week")) {
                        queryObject1.addProperty("truck_sunday", TextUtils.substring(start, 0, 10));
                    } else {
                        queryObject1.addProperty("truck_day", TextUtils.substring(start, 0, 10));
                    }
                }
                object.add("query", queryObject1);
                break;
        }

        return object.toString();
    }

    @Override
    public void loadBatches(String tab, String comQid, String preCompanyId,
                       String companyId, String start, String end,
                       String searchKey, String drName, String trNum, int pageNum, int pageSize) {
        // The JSON is rebuilt on each call, so nothing from a previous page request carries over.
        model.getBatchMobileList(buildBatchJson(tab, comQid, preCompanyId, companyId, start, end, searchKey, drName, trNum, pageNum, pageSize), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailed(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onLoaded(response);
    }
}
