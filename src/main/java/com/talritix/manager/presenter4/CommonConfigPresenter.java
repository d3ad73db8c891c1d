/*
 * Supplies the common config to a print view. It prefers a copy read from SettingsStore with the
 * arguments common_config and car_config. If that gives nothing it asks OrderPushApiImpl instead.
 * Both paths end in onValue, which passes the config to the view, and model failures arrive at
 * onMessage.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import assistant.common.storage.SettingsStore;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class CommonConfigPresenter implements ShuntingPrintContract.PrintCallback, ValueCallback2 {
    private Context context;
    private ShuntingPrintContract.PrintView view;
    private ShuntingPrintContract.PrintPresenter model;

    public CommonConfigPresenter(Context context, ShuntingPrintContract.PrintView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onSuccess() {
        // Stays null when the store yields nothing parseable or parsing throws, and that null
        // sends the request to the model.
        MMCommonConfig commonConfig = null;
        try {
            commonConfig = MMCommonConfig.objectFromData(SettingsStore.get("common_config", "car_config"));
        } catch (Exception e) {
            // unreadable cached config: fetched from the model below
        }
        if (commonConfig == null) {
            model.printShunting(this);
        } else {
            // A cached config goes through onValue directly, so the view gets the same showResult
            // call whichever path supplied it.
            onValue(commonConfig);
        }
    }

    @Override
    public void onValue(Object result) {
        view.showResult(result);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
