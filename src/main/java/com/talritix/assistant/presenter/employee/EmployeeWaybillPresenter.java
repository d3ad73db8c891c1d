/*
 * Queries one manager's unsettled waybills page by page through BatchRequestModel, with the
 * presenter as its own callback. The success branch turns data into waybill entries and
 * enum.expense into an expense code-to-name map. It also fills a totals object from total_info.
 * The failure branch passes the raw response on.
 */
package com.talritix.assistant.presenter.employee;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.EmployeeAcDetailApi;
import com.talritix.assistant.model.api.BatchRequestModel;
import com.talritix.assistant.model.entity.employee.EmployeeACWaybillInfo;
import com.talritix.assistant.model.entity.employee.EmployeeACWaybillTotal;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经办人未交账的运单，分页查询，回传运单、费用项名称和合计。
 */
public class EmployeeWaybillPresenter implements ResponseFailureCallback, EmployeeAcDetailApi.ResultListener {

    private final EmployeeAcDetailApi.ResponseListener view;
    private final EmployeeAcDetailApi.CallbackHandler model;

    public EmployeeWaybillPresenter(EmployeeAcDetailApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String mgrId, String keyword, String beginTime, String endTime, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // Paging values go as decimal strings, so pageNum 2 and pageSize 20 are sent as "2" and
        // "20".
        params.put("page_num", String.valueOf(pageNum));
        params.put("page_size", String.valueOf(pageSize));
        // mgrId and both times are put as given without an empty check; only keyword is dropped
        // when empty.
        params.put("mgr_id", mgrId);
        params.put("start_time", beginTime);
        params.put("end_time", endTime);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        model.handleEmployeeAcDetail(params.build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onAcDetailFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The three holders exist before parsing, so the view always receives non-null values,
        // partly filled if parsing stops early.
        ArrayList<EmployeeACWaybillInfo> waybills = new ArrayList<>();
        HashMap<String, String> names = new HashMap<>();
        EmployeeACWaybillTotal total = new EmployeeACWaybillTotal();
        try {
            JSONObject resultObj = new JSONObject(response.getData());
            JSONArray dataArr = resultObj.optJSONArray("data");
            if (dataArr != null) {
                for (int i = 0; i < dataArr.length(); i++) {
                    EmployeeACWaybillInfo info = new EmployeeACWaybillInfo();
                    info.fromJSON(dataArr.optString(i));
                    waybills.add(info);
                }
            }
            JSONObject enumObj = resultObj.optJSONObject("enum");
            // No enum object or no expense array simply leaves the name map empty.
            JSONArray expense = enumObj != null ? enumObj.optJSONArray("expense") : null;
            if (expense != null) {
                for (int i = 0; i < expense.length(); i++) {
                    JSONObject obj = expense.getJSONObject(i);
                    // Missing fields become empty strings; a repeated app_type_name keeps the
                    // later display.
                    names.put(obj.optString("app_type_name", ""), obj.optString("display", ""));
                }
            }
            // Without total_info the totals object keeps its default-built state.
            if (resultObj.has("total_info")) {
                total.fromJSON(resultObj.optString("total_info"));
            }
        } catch (JSONException e) {
            // Only logged; onSuccess below still runs with whatever was parsed.
            Log.e(getClass().getSimpleName(), e.toString());
        }
        view.onSuccess(waybills, names, total);
    }
}
