package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineErrorApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineUpdatePresenter implements LineErrorApi.LineErrorCallback {

    private LineErrorApi.LineErrorListener view;
    LineErrorApi.LineErrorRequest model;

    public LineUpdatePresenter(LineErrorApi.LineErrorListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void report(String id, String errorReason, String reason, String errorJson, String url) {
        model.request(id, errorReason, reason, errorJson, url, new ResponseFailureCallback() {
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
