/*
 * Sends an old and a new password to the model and maps its two response callbacks onto the
 * listener.
 */
package com.talritix.manager.presenter.account;

import com.talritix.manager.account.callback.AccountInfoCallbacks;
import com.talritix.manager.model.impl.AccountModelImpl;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

public class ChangePasswordPresenter implements AccountInfoCallbacks.Loader {

    private final AccountInfoCallbacks.Listener view;
    private final AccountInfoCallbacks.Callback model;

    public ChangePasswordPresenter(AccountInfoCallbacks.Listener changePasswordView) {
        view = changePasswordView;
        model = new AccountModelImpl();
    }

    @Override
    public void onLoad(String oldPass, String newPass) {
        // Each onLoad call creates its own callback, which reads the final view field; onResponse
        // forwards the response's error message to onError, while onResponseFailed calls onStart
        // with no data.
        model.onResponse(oldPass, newPass, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onStart();
            }
        });
    }
}
