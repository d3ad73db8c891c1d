package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.CompanyQueryApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineTimePresenter implements CompanyQueryApi.CompanyQueryCallback {

    private CompanyQueryApi.CompanyQueryListener view;
    CompanyQueryApi.CompanyQueryRequest model;

    public LineTimePresenter(CompanyQueryApi.CompanyQueryListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void query(String companyId, String auditStatus, String auditType, int index, int pageSize) {
        model.request(companyId, auditStatus, auditType, index, pageSize, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onSuccess(mmResponse);
            }
        });
    }
}
