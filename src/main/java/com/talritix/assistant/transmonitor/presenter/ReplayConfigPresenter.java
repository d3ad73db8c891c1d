/*
 * Loads replay settings for a ReplayConfig screen. onDone calls requestReplayConfig with no
 * parameters. onResponse shows the response's error message through onReplayConfigMessage, and
 * onResponseFailed parses the data into a TransMonitorReplayConfig with the shared Gson from
 * GsonProvider and passes it to view.onLoaded.
 */
package com.talritix.assistant.transmonitor.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.c.ab.a.ReplayConfig;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorReplayConfig;
import com.talritix.library.util.ReflectUtils;

public class ReplayConfigPresenter implements ReplayConfig.Callback {

    ReplayConfig.Model model;
    ReplayConfig.Result view;

    public ReplayConfigPresenter(ReplayConfig.Result view) {
        this.view = view;
        // The cast requires the reflectively created object to implement ReplayConfig.Model;
        // otherwise construction fails here.
        this.model = (ReplayConfig.Model) ReflectUtils.newInstance("com.talritix.assistant.auto.model.impl", "TransMonitorModelImpl_Mvp");
    }

    @Override
    public void onDone() {

        model.requestReplayConfig(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onReplayConfigMessage(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onLoaded(GsonProvider.getGson().fromJson(mmResponse.getData(), TransMonitorReplayConfig.class));
            }
        });
    }
}
