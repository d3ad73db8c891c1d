/*
 * Requests the dispatch detail for a daily operations message through MessageRemoteModel, passing
 * both strings unchanged. The raw response goes to the view's onError on one branch. On the other,
 * the body is parsed with MsgCarStartDetailBean.objectFromData and the result goes to onSuccess.
 */
package com.talritix.assistant.presenter.message;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.CarStartDetailApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgCarStartDetailBean;

/**
 * 经营日报 发车明细：消息时间与消息 id 原样交给模型，结果解析后交给界面。
 */
public class CarStartDetailPresenter implements ResponseFailureCallback, CarStartDetailApi.StringPairCallback {

    private final CarStartDetailApi.DataListener view;
    private final CarStartDetailApi.ResultCallback model;

    public CarStartDetailPresenter(CarStartDetailApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onSuccess(String key, String url) {
        // key and url are forwarded as received, with this presenter as the reply callback.
        model.requestCarStartDetail(key, url, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Parsing happens on the callback path, so any failure inside objectFromData surfaces
        // here, before the view is called.
        view.onSuccess(MsgCarStartDetailBean.objectFromData(response.getData()));
    }
}
