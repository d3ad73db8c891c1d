package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineDetailApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineQueryPresenter implements LineDetailApi.LineDetailCallback {

    private LineDetailApi.LineDetailListener view;
    LineDetailApi.LineDetailRequest model;

    public LineQueryPresenter(LineDetailApi.LineDetailListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void detail(String lineType, String status, String id) {
        model.request(lineType, status, id, new ResponseFailureCallback() {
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
