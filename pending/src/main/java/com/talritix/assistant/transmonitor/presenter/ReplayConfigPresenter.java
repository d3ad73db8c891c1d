package com.talritix.assistant.transmonitor.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.c.ab.a.ReplayConfig;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorReplayConfig;
import com.talritix.library.util.ReflectUtils;

/**
 * Presenter that fetches the replay configuration; the request takes no parameters.
 */
public class ReplayConfigPresenter implements ReplayConfig.Callback2 {

    ReplayConfig.Response2 model;
    ReplayConfig.Result2 view;

    public ReplayConfigPresenter(ReplayConfig.Result2 view) {
        this.view = view;
        // The model comes from a class name by reflection and is cast here, so a mismatch fails at
        // run time.
        this.model = (ReplayConfig.Response2) ReflectUtils.newInstance("com.talritix.assistant.auto.model.impl", "TransMonitorModelImpl");
    }

    @Override
    public void onDone() {

        // The parsed config is delivered only from onResponseFailed; onResponse delivers only the
        // message.
        model.onResponse(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onMessage4(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onLoaded(GsonProvider.getGson().fromJson(mmResponse.getData(), TransMonitorReplayConfig.class));
            }
        });
    }
}
