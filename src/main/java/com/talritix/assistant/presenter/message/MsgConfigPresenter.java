/*
 * Reads the current message settings through MessageRemoteModel when the view calls onComplete.
 * One branch gives the raw response to onError. The other parses the body with
 * MsgConfigBean.objectFromData for onSuccess.
 */
package com.talritix.assistant.presenter.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.ConfigApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgConfigBean;

/**
 * 消息设置：读取当前设置，解析后交给界面。
 */
public class MsgConfigPresenter implements ResponseFailureCallback, ConfigApi.CompleteCallback {

    private final ConfigApi.DataListener view;
    private final ConfigApi.ResultCallback model;

    public MsgConfigPresenter(ConfigApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onComplete() {
        // No parameters; passing this routes the reply to the two handlers below.
        model.requestConfig(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Only the parsed settings object reaches the view here.
        view.onSuccess(MsgConfigBean.objectFromData(response.getData()));
    }
}
