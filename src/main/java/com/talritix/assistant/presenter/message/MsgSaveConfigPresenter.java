/*
 * Saves message settings by passing the view's request string unchanged to MessageRemoteModel. One
 * branch hands the raw response to the view's onError. The other only calls onComplete, forwarding
 * no data.
 */
package com.talritix.assistant.presenter.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.SaveConfigApi;
import com.talritix.assistant.model.api.MessageRemoteModel;

/**
 * 消息设置：保存设置，请求体原样交给模型。
 */
public class MsgSaveConfigPresenter implements ResponseFailureCallback, SaveConfigApi.StringCallback {

    private final SaveConfigApi.ErrorListener view;
    private final SaveConfigApi.ResultCallback model;

    public MsgSaveConfigPresenter(SaveConfigApi.ErrorListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onSuccess(String req) {
        // The request body is whatever string the view built; nothing is added or checked.
        model.requestSaveConfig(req, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The response body is dropped on this branch.
        view.onComplete();
    }
}
