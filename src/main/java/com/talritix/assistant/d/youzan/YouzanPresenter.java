package com.talritix.assistant.d.youzan;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.view.activity.youzan.MallModel;

import com.talritix.assistant.youzan.YouZanLogin;
import com.talritix.assistant.model.api.SessionRemoteModel;

public class YouzanPresenter implements ResponseFailureCallback, YouZanLogin.SuccessCallback {

    private YouZanLogin.View view;
    private YouZanLogin.ResultCallback model;

    public YouzanPresenter(YouZanLogin.View callback) {
        view = callback;
        model = new SessionRemoteModel();
    }

    @Override
    public void onSuccess() {
        model.onLoginResult(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuccess(MallModel.parse(response.getData()));
    }
}
