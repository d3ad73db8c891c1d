/*
 * Loads the list of points for adding a monitored route through MessageRemoteModel when the view
 * calls onComplete. One branch gives the raw response to onError. The other parses the body with
 * MsgAddMonitorBean.objectFromData for onSuccess.
 */
package com.talritix.assistant.presenter.message;

import android.content.Context;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.message.ListPointsApi;
import com.talritix.assistant.model.api.MessageRemoteModel;
import com.talritix.assistant.model.entity.msg.MsgAddMonitorBean;

/**
 * 添加监控线路：拉取网点列表后交给界面。
 */
public class MonitorAddPresenter implements ResponseFailureCallback, ListPointsApi.CompleteCallback {

    private final ListPointsApi.DataListener view;
    private final ListPointsApi.ResultCallback model;

    public MonitorAddPresenter(Context context, ListPointsApi.DataListener view) {
        this.view = view;
        this.model = new MessageRemoteModel();
    }

    @Override
    public void onComplete() {
        // The request carries no parameters; the reply returns to this presenter's handlers.
        model.requestListPoints(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The view gets the parsed bean, not the response, on this branch.
        view.onSuccess(MsgAddMonitorBean.objectFromData(response.getData()));
    }
}
