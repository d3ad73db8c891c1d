package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LogisticsLineApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineSavePresenter implements ResponseFailureCallback, LogisticsLineApi.AuditListCallback {

    LogisticsLineApi.LogisticsLineCallback view;
    LogisticsLineApi.AuditListRequest model;

    public LineSavePresenter(LogisticsLineApi.LogisticsLineCallback v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void auditList(String companyId, String transitWay, String startTime, String endTime, int currentPage, int totalPage) {
        model.request(companyId, transitWay, startTime, endTime, currentPage, totalPage, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
