/*
 * Submits an overall account settlement for one company, manager and time span through
 * BatchRequestModel and hands the raw reply to the view. onResponse reaches onFailure and
 * onResponseFailed reaches onSuccess.
 */
package com.talritix.assistant.presenter.employee;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.EmployeeAccountTotalApi;
import com.talritix.assistant.model.api.BatchRequestModel;
import com.talritix.assistant.util.RequestParams;

/**
 * 按网点、经办人和时间段整体交账，响应整个交给界面。
 */
public class EmployeeFilterPresenter implements ResponseFailureCallback, EmployeeAccountTotalApi.ResultListener {

    private final EmployeeAccountTotalApi.ResponseListener view;
    private final EmployeeAccountTotalApi.CallbackHandler model;

    public EmployeeFilterPresenter(EmployeeAccountTotalApi.ResponseListener view) {
        this.view = view;
        this.model = new BatchRequestModel();
    }

    @Override
    public void onResult(String companyId, String mgrId, String beginTime, String endTime) {
        RequestParams params = new RequestParams();
        // All four values are put as given, with no empty check, and the times carry no added
        // day-boundary suffix. This differs from the list query, which drops empty ids and appends
        // 00:00:00 and 23:59:59.
        params.put("company_id", companyId);
        params.put("mgr_id", mgrId);
        params.put("start_time", beginTime);
        params.put("end_time", endTime);
        model.handleEmployeeAccountTotal(params.build(), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
