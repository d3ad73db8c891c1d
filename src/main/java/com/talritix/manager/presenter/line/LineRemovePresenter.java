package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineCompanyEditApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineRemovePresenter implements LineCompanyEditApi.EditCompanyLineCallback {

    LineCompanyEditApi.EditCompanyLineResultCallback view;
    LineCompanyEditApi.EditCompanyLineRequest model;

    public LineRemovePresenter(LineCompanyEditApi.EditCompanyLineResultCallback v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void edit(String id) {
        model.requestEditCompanyLine(id, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onSuccess(mmResponse.getData());
            }
        });
    }
}
