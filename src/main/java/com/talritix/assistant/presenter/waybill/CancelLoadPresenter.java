/*
 * Submits a batch id and its waybill ids to a DeliveryApiImpl to cancel loading. The whole reply
 * goes to the view's success or error method.
 */
package com.talritix.assistant.presenter.waybill;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.waybill.TruckCancel;
import com.talritix.assistant.model.api.DeliveryApiImpl;

import java.util.ArrayList;

/**
 * 取消装车：批次和运单交给模型，响应整个交给界面。
 */
public class CancelLoadPresenter implements ResponseFailureCallback {

    private final TruckCancel.Listener view;
    private final TruckCancel.Receiver model;

    public CancelLoadPresenter(TruckCancel.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    public void cancelLoad(String bLinkId, ArrayList<String> linkIds) {
        // Both arguments go to the model unchanged, and this object receives the reply.
        model.submitCancel(bLinkId, linkIds, this);
    }

    @Override
    public void onResponse(MMResponse response) {
        // The whole response is passed on, so the view can read both the code and the message.
        view.onError(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        // The success path also hands over the entire response.
        view.onSuccess(response);
    }
}
