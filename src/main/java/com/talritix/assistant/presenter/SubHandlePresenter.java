/*
 * Forwards a cancel-apply params string unchanged to an AbnormalModel and relays the outcome.
 * onResponse reports getErrmsg() through onCancelApplyError, and onResponseFailed passes the whole
 * MMResponse to onCancelApplySuccess.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.CancelApplyApi;
import com.talritix.assistant.model.api.AbnormalModel;

public class SubHandlePresenter implements CancelApplyApi.CancelApplyCallback {

    private final CancelApplyApi.CancelApplyListener listener;
    private final CancelApplyApi.CancelApplyHandler handler;

    public SubHandlePresenter(CancelApplyApi.CancelApplyListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onCancelApplyResult(String params) {
        // The presenter keeps no state between calls, so repeated or overlapping requests each get
        // their own anonymous callback.
        handler.notifyCancelApply(params, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onCancelApplyError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onCancelApplySuccess(response);
            }
        });
    }
}
