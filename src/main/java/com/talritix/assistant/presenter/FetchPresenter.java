/*
 * Drives an abnormal check-deal call by passing params unchanged to an AbnormalModel. The callback
 * maps onResponse to onCheckDealError with getErrmsg(), and onResponseFailed to onCheckDealSuccess
 * with the full response.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.AbnormalCheckApi;
import com.talritix.assistant.model.api.AbnormalModel;

public class FetchPresenter implements AbnormalCheckApi.AbnormalCheckCallback {

    private final AbnormalCheckApi.AbnormalCheckListener listener;
    private final AbnormalCheckApi.AbnormalCheckHandler handler;

    public FetchPresenter(AbnormalCheckApi.AbnormalCheckListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onCheckDealResult(String params) {
        // No request is built here, so params must already be in the form the model sends. An
        // empty or null value is passed through as is.
        handler.notifyCheckDeal(params, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onCheckDealError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onCheckDealSuccess(response);
            }
        });
    }
}
