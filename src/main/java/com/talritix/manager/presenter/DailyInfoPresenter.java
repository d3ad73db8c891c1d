/*
 * Fetches the daily info for a given date via MessageServiceImpl and delivers it to a
 * DailyInfoCallback, the presenter itself acting as the model's callback.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMDailyInfo;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.view.DailyInfoCallback;

public class DailyInfoPresenter implements DailyPresenter, ValueCallback2 {
    private DailyInfoCallback view;
    private ExpressApi model;

    public DailyInfoPresenter(DailyInfoCallback view) {
        this.view = view;
        model = new MessageServiceImpl();
    }

    @Override
    public void onValue(Object object) {
        // Casts to MMDailyInfo, so the model must return that type.
        view.onDailyInfoLoaded((MMDailyInfo) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void loadDailyInfo(String date) {
        // The date string goes to the model unchanged; its format is up to the caller.
        model.refreshItem(date, this);
    }
}
