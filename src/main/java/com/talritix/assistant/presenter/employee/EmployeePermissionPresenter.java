/*
 * Fetches one account bill by bill_id through BatchRequestModel. The reply is parsed into the
 * bill's account data and a permission object telling which actions the current user may take. The
 * failure branch hands the raw response to the view; the success branch always delivers both
 * objects, default-built when the body lacks them.
 */
package com.talritix.assistant.presenter.employee;

import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.EmployeeAcBillApi;
import com.talritix.assistant.model.api.BatchRequestModel;
import com.talritix.assistant.model.entity.employee.EmployeeAccount;
import com.talritix.assistant.model.entity.employee.EmployeePermission;
import com.talritix.assistant.util.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一张交账单：按 bill_id 查询，回传账单金额和当前用户能做的操作（审核、驳回、结算）。
 */
public class EmployeePermissionPresenter implements ResponseFailureCallback, EmployeeAcBillApi.ResultListener {

    private final EmployeeAcBillApi.ResponseListener view;
    private final EmployeeAcBillApi.CallbackHandler model;

    public EmployeePermissionPresenter(EmployeeAcBillApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String billId) {
        // The request holds only bill_id; the presenter passes itself so the reply returns to the
        // handlers below.
        model.handleEmployeeAcBill(new RequestParams().put("bill_id", billId).build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onAcBillFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        EmployeeAccount account = new EmployeeAccount();
        EmployeePermission permission = new EmployeePermission();
        try {
            JSONObject resultObj = new JSONObject(response.getData());
            JSONArray dataArr = resultObj.optJSONArray("data");
            // data may be an array or a single object: with a non-empty array only element 0 is
            // used, otherwise an object is parsed directly. An empty array, null or another type
            // leaves the account default.
            if (dataArr != null && dataArr.length() > 0) {
                account.fromJSON(dataArr.optString(0));
            } else if (resultObj.optJSONObject("data") != null) {
                account.fromJSON(resultObj.optString("data"));
            }
            // permission is parsed only when it is a JSON object; any other form leaves the
            // default object.
            if (resultObj.optJSONObject("permission") != null) {
                permission.fromJSON(resultObj.optString("permission"));
            }
        } catch (JSONException e) {
            // Logged only; the view still gets the account and permission in whatever state
            // parsing reached.
            Log.e(getClass().getSimpleName(), e.toString());
        }
        view.onSuccess(account, permission);
    }
}
