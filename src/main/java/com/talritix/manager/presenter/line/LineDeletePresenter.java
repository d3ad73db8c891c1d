package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineAuditApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineDeletePresenter implements ResponseFailureCallback, LineAuditApi.LineAuditCallback {

    LineAuditApi.LineAuditListener view;
    LineAuditApi.LineAuditRequest model;

    public LineDeletePresenter(LineAuditApi.LineAuditListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void audit(String id, String auditId, String status) {
        model.requestAudit(id, auditId, status, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
