package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.OrderModifyUpdate;
import com.talritix.assistant.model.api.ConsignorModel;

public class CancelPresenter implements
        ResponseFailureCallback,
        OrderModifyUpdate.Callback {

    private OrderModifyUpdate.Listener view;

    private OrderModifyUpdate.Receiver model = new ConsignorModel();

    public CancelPresenter(OrderModifyUpdate.Listener view) {
        this.view = view;
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResult(String jsonObject) {
        model.submitOrderModify(jsonObject, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess("success");
    }
}
