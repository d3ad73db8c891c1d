/*
 * Runs a suggestion query for a MonitorSuggest screen. onDone sends the type and query strings as
 * RequestParams through requestSuggest. onResponse shows the error message. onResponseFailed
 * parses the data into a TransMonitorCarList and passes it to view.onLoaded together with the type
 * converted to an int.
 */
package com.talritix.assistant.transmonitor.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.a.MonitorSuggest;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.ReflectUtils;
import com.google.gson.Gson;

public class CarListQueryPresenter implements MonitorSuggest.Callback {

    MonitorSuggest.Model model;
    MonitorSuggest.Result view;

    public CarListQueryPresenter(MonitorSuggest.Result view) {
        this.view = view;
        this.model = (MonitorSuggest.Model) ReflectUtils.newInstance("com.talritix.assistant.auto.model.impl", "TransMonitorModelImpl_Mvp");
    }

    @Override
    public void onDone(final String type, final String query) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        requestParams.put("query", query);

        model.requestSuggest(requestParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onMessage(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // NumberUtils.toInt converts the original type string so the view can tell which
                // query produced the list; for example, type "2" reaches the view as 2.
                view.onLoaded(NumberUtils.toInt(type), new Gson().fromJson(mmResponse.getData(), TransMonitorCarList.class));
            }
        });
    }
}
