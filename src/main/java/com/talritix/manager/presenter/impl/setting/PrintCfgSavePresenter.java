/*
 * saveConfig passes the prefix, the key name uid, the current uid and the JSON text to the model's
 * loadLogin in that order. Success reaches the view as onStart, and a failure message reaches it
 * as showLoginError.
 */
package com.talritix.manager.presenter.impl.setting;

import android.content.Context;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.FunctionModelImpl;
import com.talritix.manager.user.UserLoginCallbacks;

import assistant.common.storage.SettingsStore;

/**
 * 保存当前用户的一项配置（JSON 文本），按 uid 存；成功时界面 onStart。
 */
public class PrintCfgSavePresenter implements TextCallback {

    private Context context;
    private UserLoginCallbacks.UserLoginStatusView view;
    private UserLoginCallbacks.UserLoginLoader model;

    public PrintCfgSavePresenter(Context context, UserLoginCallbacks.UserLoginStatusView view) {
        this.context = context;
        this.view = view;
        model = new FunctionModelImpl();
    }

    public void saveConfig(String prefix, String json) {
        // The uid is looked up on each call rather than kept in a field.
        model.loadLogin(prefix, "uid", SettingsStore.get("settings", "uid"), json, this);
    }

    @Override
    public void onComplete() {
        view.onStart();
    }

    @Override
    public void onMessage(String message) {
        view.showLoginError(message);
    }
}
