/*
 * Sends a role-suggestion params string unchanged to an AbnormalModel and relays the result to its
 * listener.
 */
package com.talritix.assistant.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api2.RoleSuggestApi;
import com.talritix.assistant.model.api.AbnormalModel;

public class DeletePresenter implements RoleSuggestApi.RoleSuggestCallback {

    private final RoleSuggestApi.RoleSuggestListener listener;
    private final RoleSuggestApi.RoleSuggestHandler handler;

    public DeletePresenter(RoleSuggestApi.RoleSuggestListener listener) {
        this.listener = listener;
        handler = new AbnormalModel();
    }

    @Override
    public void onRoleSuggestResult(String params) {
        handler.notifyRoleSuggest(params, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                // onResponse passes getErrmsg() to onRoleSuggestSuccess, and onResponseFailed
                // passes the full response to onRoleSuggestError. The success callback therefore
                // receives a String and the error callback receives the MMResponse.
                listener.onRoleSuggestSuccess(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                listener.onRoleSuggestError(response);
            }
        });
    }
}
