/*
 * Requests an audit type lookup by passing type and value unchanged to an AbnormalModel.
 * onResponse reports getErrmsg() through onAuditTypeError, and onResponseFailed hands the whole
 * MMResponse to onAuditTypeSuccess.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.AuditTypeApi;
import com.talritix.assistant.model.api.AbnormalModel;

public class TypePresenter implements AuditTypeApi.AuditTypeCallback {

    private final AuditTypeApi.AuditTypeListener listener;
    private final AuditTypeApi.AuditTypeHandler handler;

    public TypePresenter(AuditTypeApi.AuditTypeListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onAuditTypeResult(String type, String value) {
        // Both arguments go straight to the model with no empty or null check, so validation is
        // left to the caller.
        handler.notifyAuditType(type, value, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onAuditTypeError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onAuditTypeSuccess(response);
            }
        });
    }
}
