package com.talritix.manager.presenter.account;

import com.talritix.manager.account.callback.AccountInfoCallbacks;
import com.talritix.manager.model.impl.AccountModelImpl;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseCallback;

/**
 * Changes the password and tells the view when the request succeeds.
 */
public class ChangePasswordPresenter implements AccountInfoCallbacks.Loader {

    private final AccountInfoCallbacks.Listener view;
    private final AccountInfoCallbacks.SetInfoRequest model;

    public ChangePasswordPresenter(AccountInfoCallbacks.Listener changePasswordView) {
        view = changePasswordView;
        model = new AccountModelImpl();
    }

    @Override
    public void onLoad(String oldPass, String newPass) {
        model.changePassword(oldPass, newPass, new ResponseCallback() {
            @Override
            public void onFailure(MMResponse mmResponse) {
                view.onError(mmResponse.getErrmsg());
            }

            @Override
            public void onSuccess(MMResponse mmResponse) {
                // A successful response only calls onStart, and the response body is not read.
                view.onStart();
            }
        });
    }
}
