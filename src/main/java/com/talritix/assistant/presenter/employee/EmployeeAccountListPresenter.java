/*
 * Lists employee settlement accounts, page by page, with optional filters. onResult builds a JSON
 * request: paging and fixed category keys, a time-range filter, and one-element arrays for each
 * manager, company or audit-status condition that is set. The BatchRequestModel then posts the
 * request. The presenter is its own callback: onResponse sends the raw response to view.onFailure,
 * and onResponseFailed parses the table rows, three enum lookup maps and a totals row. It then
 * always calls view.onSuccess with whatever it parsed.
 */
package com.talritix.assistant.presenter.employee;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.SettleListApi;
import com.talritix.assistant.model.api.BatchRequestModel;
import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeeAccountTotal;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every settle-list request shares the callbacks below; no state is kept between requests, since
 * each response builds its results from scratch.
 */
public class EmployeeAccountListPresenter implements ResponseFailureCallback, SettleListApi.ResultListener {

    private SettleListApi.ResponseListener view;
    private SettleListApi.CallbackHandler model;

    public EmployeeAccountListPresenter(SettleListApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    /**
     * Builds [[">=", begin + " 00:00:00"], ["<=", end + " 23:59:59"]], so both end days are
     * covered in full. The strings are joined as text without checks, so a null begin becomes
     * "null 00:00:00".
     */
    private JSONArray appendDate(String strb, String stre) {
        JSONArray rangeJSONArray = new JSONArray();

        JSONArray begin = new JSONArray();

        begin.put(">=");
        begin.put(strb + " 00:00:00");

        rangeJSONArray.put(begin);

        JSONArray end = new JSONArray();

        end.put("<=");
        end.put(stre + " 23:59:59");

        rangeJSONArray.put(end);

        return rangeJSONArray;
    }

    @Override
    public void onResult(int startIndex, int count, String companyId, String mgrId, String entryer, String auditStatus, String beginTime, String endTime) {
        com.talritix.assistant.util.RequestParams requestParams;
        requestParams = new com.talritix.assistant.util.RequestParams();
        // Paging values are sent as strings, and startIndex goes out unchanged as page_num.
        requestParams.put("page_num", String.valueOf(startIndex));
        requestParams.put("page_size", String.valueOf(count));
        // These fixed keys select the Settle category, the account tab and the fetching of all
        // rows.
        requestParams.put("category", "Settle");
        requestParams.put("tab", "account");
        requestParams.put("fetch_mode", "all");

        //filter
        com.talritix.assistant.util.RequestParams filter = new com.talritix.assistant.util.RequestParams();
        JSONArray em_account_time = appendDate(beginTime, endTime);
        filter.put("em_account_time", em_account_time).toJson();
        // The filter always carries the time range, even when no other condition is set.
        requestParams.put("filter", filter.toJson());

        //query
        com.talritix.assistant.util.RequestParams query = new com.talritix.assistant.util.RequestParams();

        // TextUtils.isEmpty is true for null and for "", so an unset condition is left out of
        // "query" instead of being sent empty. A set condition becomes a one-element array: mgrId
        // "7" gives "mgr_id":["7"].
        if (!TextUtils.isEmpty(mgrId)) {
            JSONArray types = new JSONArray();
            types.put(mgrId);
            query.put("mgr_id", types);
        }

        if (!TextUtils.isEmpty(companyId)) {
            JSONArray types = new JSONArray();
            types.put(companyId);
            query.put("company_id", types);
        }

        if (!TextUtils.isEmpty(auditStatus)) {
            JSONArray types = new JSONArray();
            types.put(auditStatus);
            query.put("audit_status_disp", types);
        }

        // When no condition is set, query is sent as an empty JSON object.
        requestParams.put("query", query.toJson());

        model.handleSettleList(requestParams.toJsonString(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // On this path the view gets the whole response, not just its error message.
        this.view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        String datastr = response.getData();

        // Results start empty, so the view always gets non-null collections, even after a parse
        // error.
        ArrayList<EmployeeAccount> datas = new ArrayList<>();
        HashMap<String, String> companyids = new HashMap<>();
        HashMap<String, String> mgrids = new HashMap<>();
        HashMap<String, String> auditsStatus = new HashMap<>();
        EmployeeAccountTotal totalInfo = new EmployeeAccountTotal();

        try {
            JSONObject resultObj = new JSONObject(datastr);

            // 1. 表格数据
            if (resultObj.has("data")) {
                // optJSONArray returns null when "data" is not an array, and the null check then
                // skips the loop. Each element is passed as text to EmployeeAccount.fromJSON.
                JSONArray dataArr = resultObj.optJSONArray("data");
                if (dataArr != null) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        EmployeeAccount account = new EmployeeAccount();
                        account.fromJSON(dataArr.optString(i));
                        datas.add(account);
                    }
                }
            }

            // 2. 搜索条件
            // 公司id列表
            if (resultObj.has("enum") && (resultObj.optJSONObject("enum") != null)
                    && resultObj.optJSONObject("enum").has("company_id")) {
                JSONArray arr = resultObj.optJSONObject("enum").optJSONArray("company_id");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // Each entry maps app_type_name to display. A repeated app_type_name
                        // overwrites the earlier entry, and a missing field becomes an empty
                        // string. getJSONObject throws when an element is not an object, and that
                        // stops all later sections.
                        companyids.put(obj.optString("app_type_name", ""), obj.optString("display", ""));
                    }
                }
            }

            // 店小二列表
            if (resultObj.has("enum") && (resultObj.optJSONObject("enum") != null)
                    && resultObj.optJSONObject("enum").has("mgr_id")) {
                JSONArray arr = resultObj.optJSONObject("enum").optJSONArray("mgr_id");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // The manager lookup follows the same rules: a later duplicate key wins,
                        // and missing fields become empty strings.
                        mgrids.put(obj.optString("app_type_name", ""), obj.optString("display", ""));
                    }
                }
            }

            // 审核状态
            if (resultObj.has("enum") && (resultObj.optJSONObject("enum") != null)
                    && resultObj.optJSONObject("enum").has("audit_status_disp")) {
                JSONArray arr = resultObj.optJSONObject("enum").optJSONArray("audit_status_disp");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // The audit-status lookup follows the same rules as the two maps above.
                        auditsStatus.put(obj.optString("app_type_name", ""), obj.optString("display", ""));
                    }
                }
            }

            // 表格底部数据
            if (resultObj.has("total_info")) {
                // Without total_info the view still gets the newly built, unfilled
                // EmployeeAccountTotal.
                totalInfo.fromJSON(resultObj.optString("total_info"));
            }

        }catch (JSONException e) {
            // A parse error is only logged; whatever was collected before it is still delivered.
            Log.e(getClass().getSimpleName(), e.toString());
        }
        // onSuccess runs on every path through this method, so the view cannot tell a partial
        // result from a full one.
        this.view.onSuccess(datas, companyids, mgrids, auditsStatus, totalInfo);
    }
}
