/*
 * Logs a user in through LoginModelImpl and reports the result to one of two view types, picked by
 * which constructor was used. onAction hashes the password with MD5, stores the username and hash
 * in the "settings" store, then submits them. On success the view is told first, then a follow-up
 * OrderModelImpl.loadCoInfo request is sent with empty strings and a callback that ignores its
 * outcome.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.service2.AccountCallbacks;
import com.talritix.manager.model.SimpleOrderCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.LoginModelImpl;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.view.StatusCallback;

import assistant.common.storage.SettingsStore;

public class LoginPresenter implements AccountCallbacks.Action, ValueCallback2 {
    private Context context;
    private AccountCallbacks.Result view;
    private SimpleOrderCallback model;
    /**
     * Set only by the second constructor; when non-null it takes precedence over view in both
     * callbacks.
     */
    private StatusCallback secondView;

    public LoginPresenter(Context context, AccountCallbacks.Result view) {
        this.context = context;
        this.view = view;
        model = new LoginModelImpl();
    }

    public LoginPresenter(Context context, StatusCallback secondView) {
        this.context = context;
        this.secondView = secondView;
        model = new LoginModelImpl();
    }

    @Override
    public void onValue(Object object) {
        // With the first constructor secondView stays null, so view is used; with the second, view
        // is null and secondView is the one called.
        if (secondView != null) {
            secondView.onResult(object);
        } else {
            view.onSuccess(object);
        }
        // Follow-up request; its result is ignored
        OrderModelImpl orderModelImpl = new OrderModelImpl();
        orderModelImpl.loadCoInfo(context, "", "", new ValueCallback2() {
            @Override
            public void onValue(Object object) {

            }

            @Override
            public void onMessage(String message) {

            }
        });
    }

    @Override
    public void onMessage(String message) {
        if (secondView != null) {
            secondView.onError(message);
        } else {
            view.onError(message);
        }
    }

    @Override
    public void onAction(String username, String password) {
        // The value stored and submitted is the hash, not the raw password.
        String hashedPassword = CryptoUtil.md5(password);
        // Saved before the request is made, so the values stay stored even if the login then
        // fails.
        SettingsStore.put("settings", "username", username);
        SettingsStore.put("settings", "password", hashedPassword);
        model.submitSimple(username, hashedPassword, this);
    }
}
