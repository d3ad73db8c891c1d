/*
 * Requests the pay-mode list from RemoteApiModel with no arguments and passes itself as the reply
 * callback. onResponse forwards the whole response to view.onFailure, and onResponseFailed
 * forwards it to view.onError.
 */
package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.PayMode;

public class FeeListPresenter implements ResponseFailureCallback , PayMode.SuccessCallback{

    private  PayMode.View view;
    /**
     * Package-visible, so code in the same package can replace the model.
     */
    PayMode.ResultCallback model;

    public FeeListPresenter(PayMode.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess() {
        this.model.onResult(this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }


}
