/*
 * Sends a password reset or change, with type, verification code, old and new password, to
 * AccountModelImpl and reports completion or an error message to an AccountCallback. The presenter
 * is a TextCallback, so success carries no value.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyFourStringCallback;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.view.AccountCallback;

public class PasswordPresenter implements LegacyFourStringCallback, TextCallback {
    private AccountCallback view;
    private Context context;
    private OrderListener model;

    public PasswordPresenter(Context context, AccountCallback view) {
        this.context = context;
        this.view = view;
        model = new AccountModelImpl();
    }

    @Override
    public void onComplete() {
        view.onComplete();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void resetPassword(String type, String verifyCode, String oldPassword, String newPassword) {
        // The passwords are forwarded as received; no hashing is applied in this class.
        model.queryOrdersByQuad(type, verifyCode, oldPassword, newPassword, this);
    }
}
