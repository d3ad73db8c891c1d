/*
 * Builds requests for listing, viewing and changing abnormal records and their audit applications,
 * and sends each through a service from the ApiClient singleton, with one method per handler
 * interface. Every method follows the same chain: assemble parameters (a Gson JsonObject sent as a
 * string, an org.json array, or RequestParams), call the service, do the network work on
 * Schedulers.io() and deliver on the Android main thread. Calls ending in subscribeResponse first
 * pass the reply through createJsonMapper, while calls ending in subscribeJson skip that step. The
 * class holds no fields, so calls share no state and need no order; results and failures return
 * only through the subscriber built from failureCallback.
 */
package com.talritix.assistant.model.api;

import android.text.TextUtils;

import com.talritix.assistant.api2.AbnormalCheckApi;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.AbnormalListApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.api2.AuditLogApi;
import com.talritix.assistant.api2.AuditTypeApi;
import com.talritix.assistant.api2.CancelApplyApi;
import com.talritix.assistant.api2.RoleSuggestApi;
import com.talritix.assistant.api2.SegmentSuggestApi;
import com.talritix.assistant.api2.UpdateApplyApi;
import com.talritix.assistant.api2.UserSuggestApi;
import com.talritix.assistant.util.RequestParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AbnormalModel implements CancelApplyApi.CancelApplyHandler,
        AbnormalCheckApi.AbnormalCheckHandler, AuditLogApi.AuditLogHandler, AbnormalDetailApi.AbnormalDetailHandler,
        AbnormalListApi.AbnormalListHandler, AbnormalOpApi.AbnormalOpHandler, RoleSuggestApi.RoleSuggestHandler,
        SegmentSuggestApi.SegmentSuggestHandler, UserSuggestApi.UserSuggestHandler, AuditTypeApi.AuditTypeHandler,
        UpdateApplyApi.UpdateApplyHandler {

    /**
     * Pages through records of category "Abnormal" for one tab. page and count go straight into
     * page_num and page_size, and each filter argument is added to query only when it carries a
     * value.
     */
    @Override
    public void notifyAbnormalList(int page, int count, String orderNumber, String companyId, String abnType, String status, String beginDate, String endDate, String tab, ResponseFailureCallback failureCallback) {


        JsonObject param = new JsonObject();
        param.addProperty("category", "Abnormal");
        param.addProperty("tab", tab);
        param.addProperty("page_num", page);
        param.addProperty("page_size", count);

        JsonObject query = new JsonObject();
        // Status and abnormal type treat "0" and empty alike as no filter; any other value is sent
        // wrapped in a one-element array. For example, status "3" with abnType "0" gives query
        // {"state":["3"]} and no abn_type key.
        if(!TextUtils.isEmpty(status)&&!TextUtils.equals(status,"0")) {
            JsonArray sta = new JsonArray();
            sta.add(status);
            query.add("state", sta);
        }
        if(!TextUtils.isEmpty(abnType)&&!TextUtils.equals(abnType,"0")) {
            JsonArray abn = new JsonArray();
            abn.add(abnType); //异常类型，0为全部
            query.add("abn_type", abn);
        }
        // The order number has no "0" sentinel, unlike the other filters, so any non-empty value,
        // "0" included, is sent under the key Order|order_num.
        if(!TextUtils.isEmpty(orderNumber)) {
            query.addProperty("Order|order_num", orderNumber);
        }
        if(!TextUtils.isEmpty(companyId)&&!TextUtils.equals(companyId,"0")) {
            query.addProperty("add_company_id", companyId);
        }
        // query is attached even when no filter applied, so the body always carries a query
        // object, {} in that case.
        param.add("query",query);

        // 开始和结束日期都有时，按添加时间过滤
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {

            // With only one of the two dates given, no time filter is sent at all. With both,
            // filter becomes {"add_time":[[">=",begin],["<=",end]]}, a list of operator and value
            // pairs, and the date strings are passed through unchanged.
            JsonArray beginDateArray = new JsonArray();
            beginDateArray.add(">=");
            beginDateArray.add(beginDate);

            JsonArray endDateArray = new JsonArray();
            endDateArray.add("<=");
            endDateArray.add(endDate);

            JsonArray addTimeValue = new JsonArray();
            addTimeValue.add(beginDateArray);
            addTimeValue.add(endDateArray);

            JsonObject addTime = new JsonObject();
            addTime.add("add_time", addTimeValue);

            param.add("filter", addTime);
        }

        // The JsonObject is serialized with toString() and sent together with the fixed value
        // "appAbn". The reply passes through createJsonMapper's flatMap before subscribeResponse
        // receives it.
        ApiClient.getInstance().createService(AbnormalListApi.AbnormalListService.class).
                getAbnormalJoinList(param.toString(), "appAbn").
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));

    }

    /**
     * Fetches one record by id with the same "appAbn" argument as the list call. abId must be
     * non-null, because toString() on null throws NullPointerException before any request is made.
     */
    @Override
    public void notifyAbnormalDetail(String abId, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(AbnormalDetailApi.AbnormalDetailService.class).
                getAbnormalInfo(abId.toString(), "appAbn").
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));

    }

    /**
     * Sends op_type "deal" for one abnormal_id, with the caller's dealInfo nested unchanged under
     * deal_info, through the service's rejectAbnormal call.
     */
    @Override
    public void notifyAbnormalOp(String abnormalId, JsonObject dealInfo, ResponseFailureCallback failureCallback) {

        JsonObject param = new JsonObject();
        param.addProperty("abnormal_id", abnormalId);
        param.addProperty("op_type", "deal");
        param.add("deal_info", dealInfo);

        ApiClient.getInstance().createService(AbnormalOpApi.AbnormalOpService.class).
                rejectAbnormal(param.toString()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Unlike the Gson-based calls, this one uses org.json and RequestParams, and the reply goes to
     * subscribeJson without createJsonMapper.
     */
    @Override
    public void notifyAuditType(String applyId, String number, ResponseFailureCallback failureCallback) {

        // This builds a one-element array of {apply_id, operation, number}.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();


        // If a put throws, the catch only prints the trace and the request still goes out. Because
        // the object is added to the array last, the array would then be empty.
        try {
            jsonObject.put("apply_id", applyId);
            jsonObject.put("operation", "add_abnormal");
            jsonObject.put("number", number);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams().put("data", jsonArray);

        ApiClient.getInstance().createService(AuditTypeApi.AuditTypeService.class).
                getAuditType(requestParams.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    /**
     * Adds a new record or updates an existing one for a single odLinkId, which is still sent as a
     * one-element array under od_link_ids.
     */
    @Override
    public void notifyAbnormalOpWithTpl(String odLinkId, String abnormal_id,
                                        JsonObject abnormal_info, ResponseFailureCallback failureCallback) {

        JsonObject param = new JsonObject();
        JsonArray odLinkIds = new JsonArray();
        odLinkIds.add(odLinkId);
        param.add("od_link_ids", odLinkIds);

        // A null or empty abnormal_id selects add and sets category "1"; any other value selects
        // update and sends the id. For example ("L1", "", info) yields
        // {"od_link_ids":["L1"],"op_type":"add","category":"1","abnormal_info":info}.
        if (TextUtils.isEmpty(abnormal_id)) {
            param.addProperty("op_type", "add");
            param.addProperty("category", "1");
        } else {
            param.addProperty("abnormal_id", abnormal_id);
            param.addProperty("op_type", "update");
        }

        param.add("abnormal_info", abnormal_info);


        ApiClient.getInstance().createService(AbnormalOpApi.AbnormalOpService.class).
                submitAbnormal(param.toString()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Deletes several records in one call, so here abnormal_id holds an array of ids rather than
     * one string. An empty list still sends a request with []; a null list throws
     * NullPointerException in the loop.
     */
    @Override
    public void notifyAbnormalOpBatch(ArrayList<String> abnormalIds, ResponseFailureCallback failureCallback) {
        JsonObject param = new JsonObject();

        JsonArray idsArray = new JsonArray();

        for(String id : abnormalIds){
            idsArray.add(id);
        }

        param.add("abnormal_id", idsArray);
        param.addProperty("op_type", "delete");

        ApiClient.getInstance().createService(AbnormalOpApi.AbnormalOpService.class).

                submitAbnormal(param.toString()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Adds one record covering several od_link_ids. Unlike the add path of
     * notifyAbnormalOpWithTpl, it sends no category.
     */
    @Override
    public void notifyAbnormalOpList(List<String> odLinkIds, JsonObject abnormalInfo, ResponseFailureCallback failureCallback) {

        JsonObject param = new JsonObject();
        JsonArray arrayIds = new JsonArray();
        for (String id : odLinkIds) {
            arrayIds.add(id);
        }
        param.add("od_link_ids", arrayIds);
        param.addProperty("op_type", "add");
        param.add("abnormal_info", abnormalInfo);

        ApiClient.getInstance().createService(AbnormalOpApi.AbnormalOpService.class).

                submitAbnormal(param.toString()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
    /**
     * Builds the same body as notifyAbnormalOpList, plus app_ext_info carrying dualInfo as given.
     */
    @Override
    public void notifyAbnormalOpListDual(List<String> odLinkIds, JsonObject abnormalInfo, JsonObject dualInfo, ResponseFailureCallback failureCallback) {

        JsonObject param = new JsonObject();
        JsonArray arrayIds = new JsonArray();
        for (String id : odLinkIds) {
            arrayIds.add(id);
        }
        param.add("od_link_ids", arrayIds);
        param.addProperty("op_type", "add");
        param.add("abnormal_info", abnormalInfo);
        param.add("app_ext_info", dualInfo);

        ApiClient.getInstance().createService(AbnormalOpApi.AbnormalOpService.class).

                submitAbnormal(param.toString()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * The company id is sent as a RequestParams value, and the reply skips createJsonMapper and
     * goes to subscribeJson.
     */
    @Override
    public void notifyRoleSuggest(String companyId, ResponseFailureCallback failureCallback) {

        RequestParams param = new RequestParams().put("company_id", companyId);

        ApiClient.getInstance().createService(RoleSuggestApi.RoleSuggestService.class).
                getRoleSuggest(param.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));

    }

    /**
     * Sends op_type "audit" for one abnormal_id, with auditInfo nested under audit_info, through
     * the service's closeAbnormal call. The reply is read with subscribeJson.
     */
    @Override
    public void notifyAbnormalOpFailed(String AbnormalId, JsonObject auditInfo, ResponseFailureCallback failureCallback) {
        JsonObject param = new JsonObject();
        param.addProperty("abnormal_id", AbnormalId);
        param.addProperty("op_type", "audit");
        param.add("audit_info", auditInfo);

        ApiClient.getInstance().createService(AbnormalOpApi.AbnormalOpService.class).
                closeAbnormal(param.toString()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));

    }

    /**
     * The audit-log, cancel and audit-type requests all send operation "add_abnormal" alongside
     * the apply id.
     */
    @Override
    public void notifyAuditLog(String applyId, ResponseFailureCallback failureCallback) {

        RequestParams params = new RequestParams().put("operation", "add_abnormal").put("apply_id", applyId);

        ApiClient.getInstance().createService(AuditLogApi.AuditLogService.class).
                getAuditLog(params.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    /**
     * Sends the same two keys as notifyAuditLog, apply_id and operation "add_abnormal", to
     * cancelApply.
     */
    @Override
    public void notifyCancelApply(String applyId, ResponseFailureCallback failureCallback) {

        RequestParams params = new RequestParams().put("apply_id", applyId).put("operation", "add_abnormal");

        ApiClient.getInstance().createService(CancelApplyApi.CancelApplyService.class).
                cancelApply(params.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    /**
     * applyId goes directly to auditToUpdateApply, with no RequestParams wrapping and no operation
     * value.
     */
    @Override
    public void notifyUpdateApply(String applyId, ResponseFailureCallback failureCallback) {

        ApiClient.getInstance().createService(UpdateApplyApi.UpdateApplyService.class).
                auditToUpdateApply(applyId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    /**
     * The id argument is sent as assign_company_id.
     */
    @Override
    public void notifyCheckDeal(String id, ResponseFailureCallback failureCallback) {

        RequestParams params = new RequestParams().put("assign_company_id", id);

        ApiClient.getInstance().createService(AbnormalCheckApi.AbnormalCheckService.class).
                checkDealCompany(params.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    /**
     * queryString must be non-null. toString() on a String returns the same text, so it is sent as
     * typed.
     */
    @Override
    public void notifySegmentSuggest(String queryString, ResponseFailureCallback failureCallback) {


        ApiClient.getInstance().createService(SegmentSuggestApi.SegmentSuggestService.class).
                getSegmentSuggest(queryString.toString()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * Unlike the segment suggestion, the text is lowercased with the default locale before
     * sending, so "ABC" and "abc" produce the same request.
     */
    @Override
    public void notifyUserSuggest(String queryString, ResponseFailureCallback failureCallback) {


        ApiClient.getInstance().createService(UserSuggestApi.UserSuggestService.class).
                getUserSuggest(queryString.toLowerCase()).
                flatMap(ApiClient.getInstance().createJsonMapper()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
