/*
 * Passes an audit-log search string unchanged to an AbnormalModel and relays the outcome to its
 * listener. onResponse reports getErrmsg() through onAuditLogError, and onResponseFailed hands the
 * whole MMResponse to onAuditLogSuccess, leaving parsing to the listener.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.AuditLogApi;
import com.talritix.assistant.model.api.AbnormalModel;

public class CountPresenter implements AuditLogApi.AuditLogCallback {

    private final AuditLogApi.AuditLogListener listener;
    private final AuditLogApi.AuditLogHandler handler;

    public CountPresenter(AuditLogApi.AuditLogListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onAuditLogResult(String search) {
        // search is not wrapped or checked here, so whatever format the model expects must be
        // built by the caller.
        handler.notifyAuditLog(search, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                listener.onAuditLogError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onAuditLogSuccess(response);
            }
        });
    }
}
