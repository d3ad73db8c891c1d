/*
 * Loads the waybills of one account bill by bill_id, optionally narrowed by keyword, through
 * BatchRequestModel, with the presenter as its own callback. On the success branch the data array
 * becomes waybill entries, and enum.expense becomes a map from expense code to display name. The
 * failure branch passes the raw response to the view.
 */
package com.talritix.assistant.presenter.employee;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.EmployeeAcBillDetailApi;
import com.talritix.assistant.model.api.BatchRequestModel;
import com.talritix.assistant.model.entity.employee.EmployeeACWaybillInfo;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一张交账单里的运单，回传运单和费用项名称。
 */
public class EmployeeBillDetailPresenter implements ResponseFailureCallback, EmployeeAcBillDetailApi.ResultListener {

    private final EmployeeAcBillDetailApi.ResponseListener view;
    private final EmployeeAcBillDetailApi.CallbackHandler model;

    public EmployeeBillDetailPresenter(EmployeeAcBillDetailApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String billId, String keyword) {
        RequestParams params = new RequestParams();
        params.put("bill_id", billId);
        // keyword is sent only when non-empty; billId is put as given without a check.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        model.handleEmployeeAcBillDetail(params.build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onAcBillDetailFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Both holders are built first, so the view gets an empty list and map when data or enum
        // is absent, or whatever was gathered before a parse error.
        ArrayList<EmployeeACWaybillInfo> waybills = new ArrayList<>();
        HashMap<String, String> names = new HashMap<>();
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
            // A missing enum object and a missing expense array both end with no names rather than
            // an error.
            JSONArray expense = enumObj != null ? enumObj.optJSONArray("expense") : null;
            if (expense != null) {
                for (int i = 0; i < expense.length(); i++) {
                    JSONObject obj = expense.getJSONObject(i);
                    // Missing fields become empty strings; a repeated app_type_name keeps the
                    // later display.
                    names.put(obj.optString("app_type_name", ""), obj.optString("display", ""));
                }
            }
        } catch (JSONException e) {
            // Only logged; onSuccess below still receives the partial lists.
            Log.e(getClass().getSimpleName(), e.toString());
        }
        view.onSuccess(waybills, names);
    }
}
