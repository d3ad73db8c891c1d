/*
 * Submits a batch operation trace as a JSON string to a DeliveryApiImpl. Success only tells the
 * view the call finished; failure hands over the whole response.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.TruckOpTrace;
import com.talritix.assistant.model.api.DeliveryApiImpl;

/**
 * 批次操作轨迹：请求原样交给模型，成功只通知完成。
 */
public class DeleteTracePresenterImpl implements ResponseFailureCallback, TruckOpTrace.Callback {

    private final TruckOpTrace.Listener view;
    private final TruckOpTrace.Receiver model;

    public DeleteTracePresenterImpl(TruckOpTrace.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResult(String json) {
        // The JSON string goes to the model unchanged.
        model.submitOpTrace(json, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response is passed on, not just its message.
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // No reply data is passed on success, only the notice that it finished.
        view.onSuccess();
    }
}
