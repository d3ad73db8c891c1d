/*
 * Loads a vehicle list by type for a MonitorCarList screen. onDone sends the type through
 * RequestParams to requestCarList. onResponse shows the error message via onCarListMessage.
 * onResponseFailed parses the data into a TransMonitorCarList with the shared GsonProvider
 * instance and returns it to the view together with the requested type.
 */
package com.talritix.assistant.transmonitor.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.c.ab.a.MonitorCarList;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.util.ReflectUtils;

public class TransMonitorTypePresenter implements MonitorCarList.Callback {

    MonitorCarList.Model model;
    MonitorCarList.Result view;

    public TransMonitorTypePresenter(MonitorCarList.Result view) {
        this.view = view;
        this.model = (MonitorCarList.Model) ReflectUtils.newInstance("com.talritix.assistant.auto.model.impl", "TransMonitorModelImpl_Mvp");
    }

    @Override
    public void onDone(String type) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);

        model.requestCarList(requestParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onCarListMessage(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // type is captured from onDone, so a view that issues several requests can match
                // each returned list to the type that produced it.
                view.onLoaded(GsonProvider.getGson().fromJson(mmResponse.getData(), TransMonitorCarList.class), type);
            }
        });
    }
}
