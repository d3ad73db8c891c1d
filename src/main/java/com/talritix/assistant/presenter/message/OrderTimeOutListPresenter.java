/*
 * Requests the list of timed-out return orders through MessageRemoteModel, forwarding all four
 * strings unchanged. One branch gives the raw response to onError. The other parses the body into
 * MsgOrderTimeOutBean for onSuccess, the same bean the cash-on-delivery timeout list uses.
 */
package com.talritix.assistant.presenter.message;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.RcpOrderTimeoutApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgOrderTimeOutBean;

/**
 * 回单超时列表：参数原样交给模型，结果解析后交给界面。
 */
public class OrderTimeOutListPresenter implements ResponseFailureCallback, RcpOrderTimeoutApi.QuadCallback {

    private final RcpOrderTimeoutApi.DataListener view;
    private final RcpOrderTimeoutApi.ResultCallback model;

    public OrderTimeOutListPresenter(Context context, RcpOrderTimeoutApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onSuccess(String queryTime, String mid, String timeOutWeight, String pageSize) {
        // Argument order is kept exactly as received: queryTime, mid, timeOutWeight, pageSize.
        model.requestRcpOrderTimeoutList(queryTime, mid, timeOutWeight, pageSize, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Parsing happens before the view call, so the view receives only the bean.
        view.onSuccess(MsgOrderTimeOutBean.objectFromData(response.getData()));
    }
}
