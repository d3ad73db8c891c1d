/*
 * Sends a JSON query for the trip log list to a DeliveryApiImpl. The view gets the error message
 * or the data parsed into a CarTraceListBean.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.LogListQuery;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.waybill.CarTraceListBean;

/**
 * 车次日志列表：请求原样交给模型，成功时解析成 CarTraceListBean 交给界面。
 */
public class LogListPresenter implements ResponseFailureCallback, LogListQuery.Callback {

    private final LogListQuery.Listener view;
    private final LogListQuery.Receiver model;

    public LogListPresenter(LogListQuery.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResult(String json) {
        // The JSON string goes to the model unchanged.
        model.submitLogList(json, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // Only the message text reaches the view.
        view.onError(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The data is parsed here, so the view never sees the raw response.
        view.onSuccess(CarTraceListBean.objectFromData(response.getData()));
    }
}
