package com.talritix.assistant.d.youzan;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.youzan.YouZanLogout;
import com.talritix.assistant.model.api.SessionRemoteModel;

public class YouzanListPresenter implements ResponseFailureCallback, YouZanLogout.SuccessCallback {

    private YouZanLogout.View view;
    private YouZanLogout.ResultCallback model;

    public YouzanListPresenter(YouZanLogout.View callback) {
        view = callback;
        model = new SessionRemoteModel();
    }

    @Override
    public void onSuccess() {
        model.onResult(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onSuccess(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError();
    }
}
