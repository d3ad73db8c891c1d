package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.OrderModifySearch;
import com.talritix.assistant.model.api.ConsignorModel;

public class WaybillStatusPresenter implements
        ResponseFailureCallback,
        OrderModifySearch.Callback {

    private OrderModifySearch.Listener view;

    private OrderModifySearch.Receiver model = new ConsignorModel();

    public WaybillStatusPresenter(OrderModifySearch.Listener view) {
        this.view = view;
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResult(String orderNum, String modifyFrom) {
        model.submitSearch(orderNum, modifyFrom, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(response);
    }
}
