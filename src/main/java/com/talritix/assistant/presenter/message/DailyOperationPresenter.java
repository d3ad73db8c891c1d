/*
 * Requests the daily operations report through MessageRemoteModel, passing the view's three
 * strings unchanged. One branch hands the raw response to onError. The other parses the body with
 * MsgDailyOperationBean.objectFromData and gives the result to onSuccess.
 */
package com.talritix.assistant.presenter.message;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.DailyOperationApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgDailyOperationBean;

/**
 * 经营日报：参数原样交给模型，结果解析后交给界面。
 */
public class DailyOperationPresenter implements ResponseFailureCallback, DailyOperationApi.TripleCallback {

    private final DailyOperationApi.DataListener view;
    private final DailyOperationApi.ResultCallback model;

    public DailyOperationPresenter(Context context, DailyOperationApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onSuccess(String key, String data, String url) {
        // key, data and url keep their order and content; this presenter is the callback for the
        // reply.
        model.requestDailyOperationReport(key, data, url, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // Parsing runs on the callback path, so the view receives the bean rather than the raw
        // response.
        view.onSuccess(MsgDailyOperationBean.objectFromData(response.getData()));
    }
}
