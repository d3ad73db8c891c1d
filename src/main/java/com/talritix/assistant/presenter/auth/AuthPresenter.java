/*
 * Relays three account-security requests from a view to a remote model and routes each reply back
 * to the view. Each request builds its own anonymous callback. onResponse passes the reply's error
 * message to view.checkInput, while onResponseFailed reads the reply's data and reports numbers
 * through checkBounds or checkRange. The first argument of those view calls tells the requests
 * apart: 3 for the code request, 1 for the code message and 2 for the auth result. A JSON parse
 * error falls back to a fixed Chinese network-failure message.
 */
package com.talritix.assistant.presenter.auth;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.security.AccountSecurity;
import com.talritix.assistant.model.api.PaySecurityRemoteModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthPresenter implements AccountSecurity.Consumer {

    private final AccountSecurity.Listener view;
    private final AccountSecurity.Callback2 model;

    public AuthPresenter(AccountSecurity.Listener view) {
        this.view = view;
        // The model is created here, so each presenter owns its own PaySecurityRemoteModel, while
        // the view is only held.
        model = new PaySecurityRemoteModel();
    }

    @Override
    public void onCodeChanged(int type) {
        model.sendCode(type,new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.checkInput(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject object = new JSONObject(response.getData());
                    // optInt defaults each missing key to 0, so a reply lacking set_pay_pwd,
                    // isAdmin or auth_status still reaches the view, with zeros in those places.
                    view.checkBounds(3,
                    object.optInt("set_pay_pwd", 0),
                    object.optInt("isAdmin", 0),
                    object.optInt("auth_status", 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.checkInput("网络请求失败，请稍后重试");
                }
            }
        });
    }

    @Override
    public void onCodeMessage(int status, String msg) {
        model.sendCodeMessage(status, msg, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.checkInput(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // No data is read on this path; -1 is passed as the second value whatever the
                // reply holds.
                view.checkRange(1, -1);
            }
        });
    }

    @Override
    public void onAuthResult(int status, String msg) {
        model.sendAuthCode(status, msg,new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.checkInput(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    JSONObject object = new JSONObject(response.getData());
                    // Only the auth key is read, and an absent key becomes 0.
                    view.checkRange(2, object.optInt("auth", 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.checkInput("网络请求失败，请稍后重试");
                }
            }
        });
    }
}
