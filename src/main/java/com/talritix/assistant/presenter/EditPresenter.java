/*
 * Submits an update-apply request by passing msg unchanged to an AbnormalModel, then relays the
 * outcome. onResponse reports getErrmsg() through onUpdateApplyError, and onResponseFailed hands
 * the whole MMResponse to onUpdateApplySuccess.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.UpdateApplyApi;
import com.talritix.assistant.model.api.AbnormalModel;

public class EditPresenter implements UpdateApplyApi.UpdateApplyCallback {

    private final UpdateApplyApi.UpdateApplyListener listener;
    private final UpdateApplyApi.UpdateApplyHandler handler;

    public EditPresenter(UpdateApplyApi.UpdateApplyListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onUpdateApplyResult(String msg) {
        // msg is passed as the request argument itself, and nothing here builds or validates it.
        handler.notifyUpdateApply(msg, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onUpdateApplyError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onUpdateApplySuccess(response);
            }
        });
    }
}
