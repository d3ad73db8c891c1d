package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.PreHandleContract;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.PreWaybillSuccess;

public class PreWaybillPresenter implements ResponseFailureCallback, PreHandleContract.View2{
    private PreHandleContract.Callback2 view;
    private PreHandleContract.Presenter model;

    public PreWaybillPresenter(PreHandleContract.Callback2 callback) {
        this.view = callback;
        this.model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse mm) {
        this.view.onPreHandleError(mm.getErrmsg());
    }

    @Override
    public void showPreHandle(String waybillId) {
        this.model.coPreHandle(waybillId, this);
    }

    @Override
    public void onResponseFailed(MMResponse mm) {
        PreWaybillSuccess preWaybillSuccess = PreWaybillSuccess.objectFromData(mm.getData());
        this.view.onPreHandleSucceeded(preWaybillSuccess);
    }
}
