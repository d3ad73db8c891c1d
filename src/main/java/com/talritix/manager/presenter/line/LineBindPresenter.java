package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LegacyCompanyApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineBindPresenter implements ResponseFailureCallback, LegacyCompanyApi.LegacyCompanyCallback {

    LegacyCompanyApi.LegacyCompanyListener view;
    LegacyCompanyApi.LegacyCompanyRequest model;

    public LineBindPresenter(LegacyCompanyApi.LegacyCompanyListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void edit(String id) {
        model.requestEditCompany(id, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
