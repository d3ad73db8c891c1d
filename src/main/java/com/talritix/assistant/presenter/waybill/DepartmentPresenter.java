package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.ArrivalCommonHandle;
import com.talritix.assistant.model.api.ConsignorModel;

public class DepartmentPresenter implements
        ResponseFailureCallback,
        ArrivalCommonHandle.Callback {

    private ArrivalCommonHandle.Listener view;

    private ArrivalCommonHandle.Receiver model;

    public DepartmentPresenter(ArrivalCommonHandle.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResult(String data) {
        model.submitHandle(data, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess("");
    }
}
