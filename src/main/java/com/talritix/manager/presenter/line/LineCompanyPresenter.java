package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineCompanyDeleteApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineCompanyPresenter implements LineCompanyDeleteApi.DeleteCompanyCallback {

    private final LineCompanyDeleteApi.DeleteCompanyResultCallback view;
    private final LineCompanyDeleteApi.DeleteCompanyRequest model;

    public LineCompanyPresenter(LineCompanyDeleteApi.DeleteCompanyResultCallback v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void delete(String id) {
        model.requestDelete(id, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onSuccess();
            }
        });
    }
}
