package com.talritix.assistant.d.vehicle;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.settings.HomeCfgContract;
import com.talritix.assistant.model.api.HomeCfgModel;

public class VehiclePresenter implements ResponseFailureCallback, HomeCfgContract.HomeCfgCallback {

    private HomeCfgContract.HomeCfgListener listener;
    private HomeCfgContract.HomeCfgRequestCallback model;

    public VehiclePresenter(HomeCfgContract.HomeCfgListener callback) {
        listener = callback;
        model = new HomeCfgModel();
    }

    @Override
    public void request() {
        model.request(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        listener.onResponse(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        listener.onResponseFailed(response);
    }
}
