/*
 * Requests the list of cash-on-delivery orders past their deadline through MessageRemoteModel,
 * forwarding four strings unchanged. One branch passes the raw response to onError. The other
 * parses the body into MsgOrderTimeOutBean for onSuccess, sharing that bean with the return-order
 * timeout list.
 */
package com.talritix.assistant.presenter.message;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.CoDyOrderTimeoutApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;

/**
 * 代收货款超时列表：参数原样交给模型，结果解析后交给界面。
 */
public class OrderTimeOutPresenter implements ResponseFailureCallback, CoDyOrderTimeoutApi.QuadCallback {

    private final CoDyOrderTimeoutApi.DataListener view;
    private final CoDyOrderTimeoutApi.ResultCallback model;

    public OrderTimeOutPresenter(Context context, CoDyOrderTimeoutApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onSuccess(String key, String data, String billCode, String pageSize) {
        // key, data, billCode and pageSize go to the model in this order, with this presenter as
        // callback.
        model.requestCoDyOrderTimeoutList(key, data, billCode, pageSize, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Only the parsed bean reaches the view on this branch.
        view.onSuccess(MsgOrderTimeOutBean.objectFromData(response.getData()));
    }
}
