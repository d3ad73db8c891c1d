/*
 * Builds the query for employee accounts not yet settled and sends it through BatchRequestModel.
 * The query filters by a collection-time range, with optional manager and company ids. onResult is
 * a shorthand that runs onResultWithTemplate with no company. The presenter is the model's
 * callback: onResponse hands the raw response to the view as a failure. onResponseFailed parses
 * the body into account entries, two code-to-label option maps and a totals object before calling
 * the view's onSuccess.
 */
package com.talritix.assistant.presenter.employee;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.EmployeeAccountListApi;
import com.talritix.assistant.model.api.BatchRequestModel;
import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeeAccountTotal;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工未交账列表：按网点、经办人和收账时间查询，回传列表、网点和经办人选项、合计。
 */
public class EmployeeAccountPresenter implements ResponseFailureCallback, EmployeeAccountListApi.ResultListener {

    private final EmployeeAccountListApi.ResponseListener view;
    private final EmployeeAccountListApi.CallbackHandler model;

    public EmployeeAccountPresenter(EmployeeAccountListApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String mgrId, String beginTime, String endTime) {
        // An empty companyId makes the company filter drop out below, so this form queries without
        // any company restriction.
        onResultWithTemplate("", mgrId, beginTime, endTime);
    }

    @Override
    public void onResultWithTemplate(String companyId, String mgrId, String beginTime, String endTime) {
        RequestParams requestParams = new RequestParams();
        // These three keys are fixed for every call; only filter and query depend on the
        // arguments.
        requestParams.put("category", "Settle");
        requestParams.put("tab", "undo");
        requestParams.put("fetch_mode", "all");

        JSONArray range = new JSONArray();
        // The range is a list of [operator, value] pairs on em_account_time, widened to whole
        // days: begin day D and end day E give [[">=","D 00:00:00"],["<=","E 23:59:59"]].
        range.put(new JSONArray().put(">=").put(beginTime + " 00:00:00"));
        range.put(new JSONArray().put("<=").put(endTime + " 23:59:59"));
        // filter and query are nested as JSON text produced by toJson, not as objects, inside the
        // outer parameters.
        requestParams.put("filter", new RequestParams().put("em_account_time", range).toJson());

        RequestParams query = new RequestParams();
        // Each id is sent as a one-element array and only when non-empty, so an empty or null
        // value means no restriction; with both empty, query is an empty object.
        if (!TextUtils.isEmpty(mgrId)) {
            query.put("mgr_id", new JSONArray().put(mgrId));
        }
        if (!TextUtils.isEmpty(companyId)) {
            query.put("company_id", new JSONArray().put(companyId));
        }
        requestParams.put("query", query.toJson());

        model.handleEmployeeAccountList(requestParams.build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onAccountListFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // All four holders exist before parsing, so the view receives non-null values even when
        // the body is empty or unparsable, and keeps whatever was filled before an exception.
        ArrayList<EmployeeAccount> datas = new ArrayList<>();
        HashMap<String, String> companyIds = new HashMap<>();
        HashMap<String, String> mgrIds = new HashMap<>();
        EmployeeAccountTotal totalInfo = new EmployeeAccountTotal();
        try {
            JSONObject resultObj = new JSONObject(response.getData());
            // A missing or non-array data gives an empty list; each element goes to
            // EmployeeAccount.fromJSON as its string form.
            JSONArray dataArr = resultObj.optJSONArray("data");
            if (dataArr != null) {
                for (int i = 0; i < dataArr.length(); i++) {
                    EmployeeAccount account = new EmployeeAccount();
                    account.fromJSON(dataArr.optString(i));
                    datas.add(account);
                }
            }
            // enum carries the option lists for the company and manager pickers; without it both
            // maps stay empty.
            JSONObject enumObj = resultObj.optJSONObject("enum");
            if (enumObj != null) {
                putOptions(enumObj.optJSONArray("company_id"), companyIds);
                putOptions(enumObj.optJSONArray("mgr_id"), mgrIds);
            }
            // Without total_info the totals object keeps its default-built state.
            if (resultObj.has("total_info")) {
                totalInfo.fromJSON(resultObj.optString("total_info"));
            }
        } catch (JSONException e) {
            // A bad body or a non-object option entry ends parsing here; the error is only logged
            // and onSuccess still runs with the partial results.
            Log.e(getClass().getSimpleName(), e.toString());
        }
        view.onSuccess(datas, companyIds, mgrIds, totalInfo);
    }

    /**
     * Maps each entry's app_type_name to its display, with missing fields becoming empty strings,
     * and a repeated app_type_name keeps the later display. getJSONObject throws on a non-object
     * entry, which stops the whole parse in the caller.
     */
    private void putOptions(JSONArray arr, HashMap<String, String> map) throws JSONException {
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                map.put(obj.optString("app_type_name", ""), obj.optString("display", ""));
            }
        }
    }
}
