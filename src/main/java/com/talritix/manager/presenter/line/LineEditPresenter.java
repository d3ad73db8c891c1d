package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.LineQueryApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineEditPresenter implements LineQueryApi.LineQueryCallback {

    private LineQueryApi.LineQueryListener view;
    LineQueryApi.LineQueryRequest model;

    public LineEditPresenter(LineQueryApi.LineQueryListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void query(String lineType, String startType, String endType, String startName, String endName,
                      String minPrice, String maxPrice, String transitWayType, String carrierCompanyTypeType, int index, int pageSize) {
        model.request(lineType, startType, endType, startName, endName, minPrice, maxPrice, transitWayType, carrierCompanyTypeType, index, pageSize, new ResponseFailureCallback() {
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
