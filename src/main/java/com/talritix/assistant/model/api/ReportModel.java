package com.talritix.assistant.model.api;

import android.text.TextUtils;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;

import com.talritix.assistant.report.CorporateAnalyseApi;
import com.talritix.assistant.report.PayReceiptApi;
import com.talritix.assistant.report.PayReceiptListApi;
import com.talritix.assistant.report.ReportApi;
import com.talritix.assistant.report.ReportDetailApi;
import com.talritix.assistant.report.ReportListApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportModel implements CorporateAnalyseApi.ResultCallback, PayReceiptApi.ResultCallback, PayReceiptListApi.ResultCallback, ReportApi.ResultCallback, ReportListApi.ResultCallback, ReportDetailApi.ResultCallback {
    @Override
    public void onReportResult(String tab, String companyId, ResponseFailureCallback dataCallBack) {
        ReportApi.Request api = ApiClient.getInstance().createService(ReportApi.Request.class);
        JsonObject postEntity = new JsonObject();
        postEntity.addProperty("tab", tab);
        postEntity.addProperty("company_id", companyId);
        postEntity.add("query", new JsonObject());
        postEntity.add("sort", new JsonObject());
        postEntity.add("filter", new JsonObject());
        postEntity.addProperty("fetch_mode", "list");
        postEntity.addProperty("", "1");
        postEntity.addProperty("category", "Report");
        postEntity.addProperty("page_num", "1");
        postEntity.addProperty("page_size", "");
        api.report(postEntity.toString(), "1").flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onReportResultDetailed(String tab, String companyId, String startDate, String endDate, String dateDivide, String dataContent, ResponseFailureCallback dataCallBack) {
        ReportApi.Request api = ApiClient.getInstance().createService(ReportApi.Request.class);
        JsonObject postEntity = new JsonObject();
        postEntity.addProperty("tab", tab);
        postEntity.addProperty("company_id", companyId);
        postEntity.addProperty("start_date", startDate);
        postEntity.addProperty("end_date", endDate);
        postEntity.addProperty("date_divide", dateDivide);
        postEntity.addProperty("data_content", dataContent);
        postEntity.add("query", new JsonObject());
        postEntity.add("sort", new JsonObject());
        postEntity.addProperty("fetch_mode", "list");
        postEntity.addProperty("report", "1");
        postEntity.addProperty("category", "Report");
        postEntity.addProperty("page_num", "1");
        postEntity.addProperty("page_size", "10000");
        api.report(postEntity.toString(), "1").flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onPayListResult(String companyId, ResponseFailureCallback dataCallBack) {
        PayReceiptListApi.Request api = ApiClient.getInstance().createService(PayReceiptListApi.Request.class);
        api.payRecListApp(companyId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onAnalyseResult(String req, ResponseFailureCallback dataCallBack) {
        CorporateAnalyseApi.Request api = ApiClient.getInstance().createService(CorporateAnalyseApi.Request.class);
        api.corBiAnalyse(req, "1").flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onPayResult(String companyId, ResponseFailureCallback dataCallBack) {
        PayReceiptApi.Request api = ApiClient.getInstance().createService(PayReceiptApi.Request.class);
        api.payRecApp(companyId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onReportListResult(String companyId, String dimension, ArrayList<String> companyList, String startDate, String endDate, ResponseFailureCallback dataCallBack) {
        ReportDetailApi.Request api = ApiClient.getInstance().createService(ReportDetailApi.Request.class);
        JsonObject postEntity = new JsonObject();
        postEntity.addProperty("route_dimension", dimension);
        postEntity.addProperty("company_id", companyId);
        postEntity.addProperty("fetch_mode", "list");
        postEntity.addProperty("tab", "receivable_r");
        postEntity.addProperty("category", "Report");
        JsonObject filter = new JsonObject();
        JsonArray timeArray = new JsonArray();
        JsonArray startArray = new JsonArray();
        startArray.add(">=");
        startArray.add(startDate);
        JsonArray endArray = new JsonArray();
        endArray.add("<=");
        endArray.add(endDate);
        timeArray.add(startArray);
        timeArray.add(endArray);
        filter.add("billing_date", timeArray);
        postEntity.add("filter", filter);
        JsonObject query = new JsonObject();
        if (companyList != null) {
            JsonArray array = new JsonArray();
            if (companyList.size() > 0) {
                for (int i = 0; i < companyList.size(); i++) {
                    array.add(companyList.get(i));
                }
            }
            query.add("", array);
        }
        postEntity.add("query", query);
        api.report(postEntity.toString(), "1").flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onDetailResult(String routeDimension, String dateDimension, ArrayList<String> companyList, String priceMode, String startDate, String endDate, ResponseFailureCallback dataCallBack) {
        ReportDetailApi.Request api = ApiClient.getInstance().createService(ReportDetailApi.Request.class);
        JsonObject postEntity = new JsonObject();
        postEntity.addProperty("route_dimension", routeDimension);
        postEntity.addProperty("date_dimension", dateDimension);
        postEntity.addProperty("fetch_mode", "list");
        postEntity.addProperty("tab", "cargo_volume");
        postEntity.addProperty("category", "Report");
        postEntity.addProperty("company_id", SettingsStore.getString("", ""));
        JsonObject filter = new JsonObject();
        JsonArray timeArray = new JsonArray();
        JsonArray start = new JsonArray();
        start.add(">=");
        start.add(startDate);
        JsonArray end = new JsonArray();
        end.add("<=");
        end.add(endDate);
        timeArray.add(start);
        timeArray.add(end);
        filter.add("billing_date", timeArray);
        postEntity.add("filter", filter);
        JsonObject query = new JsonObject();
        if (!TextUtils.isEmpty(priceMode)) {
            query.addProperty("price_mode", priceMode);
        }
        if (companyList != null) {
            JsonArray array = new JsonArray();
            if (companyList.size() > 0) {
                for (int i = 0; i < companyList.size(); i++) {
                    array.add(companyList.get(i));
                }
            }
            query.add("", array);
        }
        postEntity.add("query", query);
        api.report(postEntity.toString(), "1").flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }
}
