package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.PointSuggest;
import com.talritix.assistant.model.api.ConsignorModel;

public class WaybillQueryPresenter implements ResponseFailureCallback, PointSuggest.Callback {
    private PointSuggest.Listener view;
    private PointSuggest.Receiver model;

    public WaybillQueryPresenter(PointSuggest.Listener listener) {
        this.view = listener;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onError(mm.getErrmsg());
    }

    @Override
    public void onResult(String type, String startPid, String search, String sliceNum) {
        model.submitPointSuggest(type, startPid, search, sliceNum, this);
    }


    @Override
    public void onResponseFailed(MMResponse mm) {
        view.onSuccess(mm.getData());
    }
}
