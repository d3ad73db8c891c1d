package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineListApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LinePricePresenter implements LineListApi.LineListCallback {

    private LineListApi.LineListListener view;
    LineListApi.LineListRequest model;

    public LinePricePresenter(LineListApi.LineListListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void list(String lineType, String search, int currentPage, int pageSize) {
        model.request(lineType, search, currentPage, pageSize, new ResponseFailureCallback() {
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
