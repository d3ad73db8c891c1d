package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.CoHandle;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.CoHandleSuccess;

public class CoHandleSuccessPresenter implements
        ResponseFailureCallback,
        CoHandle.Callback {

    private CoHandle.Listener view;

    private CoHandle.Receiver model;

    public CoHandleSuccessPresenter(CoHandle.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onSaveError(response);
    }

    @Override
    public void onResult(String data) {
        model.submitCoHandleRequest(data, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        CoHandleSuccess successInfo = CoHandleSuccess.objectFromData(response.getData());
        view.onSaveSuccess(successInfo);
    }
}
