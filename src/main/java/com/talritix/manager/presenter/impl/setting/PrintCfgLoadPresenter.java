/*
 * loadConfig sends the config prefix, the literal key name uid and the current uid to a
 * FunctionModelImpl. The value comes back through showOptionResult, and a failure comes back
 * through showOptionError.
 */
package com.talritix.manager.presenter.impl.setting;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.FunctionModelImpl;
import com.talritix.manager.user.UserOptionCallbacks;

import assistant.common.storage.SettingsStore;

/**
 * 读取当前用户的一项配置（如 mobile_order_print_cfg），按 uid 取。
 */
public class PrintCfgLoadPresenter implements ValueCallback2 {

    private Context context;
    private UserOptionCallbacks.UserOptionStatusView view;
    private UserOptionCallbacks.UserOptionLoader model;

    public PrintCfgLoadPresenter(Context context, UserOptionCallbacks.UserOptionStatusView view) {
        this.context = context;
        this.view = view;
        model = new FunctionModelImpl();
    }

    public void loadConfig(String prefix) {
        // The uid is read from the settings store on every call, so a change of user between calls
        // is picked up without a new presenter.
        model.loadUserOption(prefix, "uid", SettingsStore.get("settings", "uid"), this);
    }

    @Override
    public void onValue(Object value) {
        view.showOptionResult(value);
    }

    @Override
    public void onMessage(String message) {
        view.showOptionError(message);
    }
}
