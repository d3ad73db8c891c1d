package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineCompanyApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineStatusPresenter implements LineCompanyApi.LineCompanyCallback {

    private LineCompanyApi.LineCompanyListener view;

    LineCompanyApi.CompanyDetailRequest model;

    public LineStatusPresenter(LineCompanyApi.LineCompanyListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void companyDetail(String lineId, String status, String responsibilityType, String responsibility) {
        model.request(lineId, status, responsibilityType, responsibility, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onDetailError(response);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onDetailSuccess(mmResponse);
            }

        });
    }
}
