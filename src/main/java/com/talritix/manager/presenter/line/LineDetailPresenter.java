package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LogisticsCompanySugApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineDetailPresenter implements LogisticsCompanySugApi.LogisticsCompanySugCallback {

    private LogisticsCompanySugApi.LogisticsCompanySugListener view;
    LogisticsCompanySugApi.LogisticsCompanySugRequest model;

    public LineDetailPresenter(LogisticsCompanySugApi.LogisticsCompanySugListener view) {
        this.view = view;
        model = new ManagerRequestImpl();
    }

    @Override
    public void suggest(String keyword) {
        model.requestSuggestion(keyword, new ResponseFailureCallback() {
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
