package com.talritix.manager.presenter.line;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.logisticsline.MyReleaseApi;
import com.talritix.manager.model.impl.ManagerRequestImpl;

public class LineCountPresenter implements ResponseFailureCallback, MyReleaseApi.MyReleaseCallback {

    private MyReleaseApi.MyReleaseListener view;
    private MyReleaseApi.MyReleaseRequest model;

    public LineCountPresenter(MyReleaseApi.MyReleaseListener v) {
        this.view = v;
        this.model = new ManagerRequestImpl();
    }

    @Override
    public void list(int currentPage, int totalPage) {
        model.request(currentPage, totalPage, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
