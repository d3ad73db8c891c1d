package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;
import com.talritix.assistant.api.waybill.CoOrderQuery;
import com.talritix.assistant.model.api.ConsignorModel;

public class WaybillPresenter implements
        ResponseFailureCallback,
        CoOrderQuery.Callback {

    private CoOrderQuery.Listener view;

    private CoOrderQuery.Receiver model;

    private CoOrderQuery.ResultListener listener;

    public WaybillPresenter(CoOrderQuery.Listener view) {
        this.view = view;
        model = new ConsignorModel();
    }


    public WaybillPresenter(CoOrderQuery.Listener view,CoOrderQuery.ResultListener listener) {
        this.view = view;
        this.listener = listener;
        model = new ConsignorModel();
    }

    public WaybillPresenter(CoOrderQuery.ResultListener listener) {
        this.listener = listener;
        model = new ConsignorModel();
    }


    @Override
    public void onResponse(MMResponse response) {
        view.onOrderSetError(response.getErrmsg());
    }


    @Override
    public void onResult(String orderTpId) {
        model.submitCoOrderByRequest(orderTpId, this);
    }

    @Override
    public void onPairResult(String uri,String data) {
        model.submitCoOrder(uri,data, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onNetOrderSetError(response);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onNetOrderSetResponse(response);
            }
        });
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        SettingsStore.put("", "", response.getData(), new int[0]);
        view.onOrderSetResponse(response);
    }
}
