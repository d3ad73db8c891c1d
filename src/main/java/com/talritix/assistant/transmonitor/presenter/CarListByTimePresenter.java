/*
 * Requests replay data over a time range for a MonitorReplay screen. onDone puts the driver phone,
 * driver name, car number, start time and end time into RequestParams and sends the built request
 * through requestReplay. onResponse shows the response's error message, and onResponseFailed
 * parses the data into a TransMonitorCarList for view.onLoaded.
 */
package com.talritix.assistant.transmonitor.presenter;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.a.MonitorReplay;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarList;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.util.ReflectUtils;
import com.google.gson.Gson;

public class CarListByTimePresenter implements MonitorReplay.Callback {

    MonitorReplay.Model model;
    MonitorReplay.Result view;

    public CarListByTimePresenter(MonitorReplay.Result view) {
        this.view = view;
        // Same reflective creation as the other monitor presenters. Each presenter gets its own
        // instance of the same implementation class, which must implement MonitorReplay.Model for
        // the cast to succeed.
        this.model = (MonitorReplay.Model) ReflectUtils.newInstance("com.talritix.assistant.auto.model.impl", "TransMonitorModelImpl_Mvp");
    }

    @Override
    public void onDone(String drPhone, String drName, String carNum, String startTime, String endTime) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("dr_phone", drPhone);
        requestParams.put("dr_name", drName);
        requestParams.put("car_num", carNum);
        // start_time and end_time are forwarded exactly as given, in whatever format the caller
        // supplies.
        requestParams.put("start_time", startTime);
        requestParams.put("end_time", endTime);

        model.requestReplay(requestParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onMessage(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                view.onLoaded(new Gson().fromJson(mmResponse.getData(), TransMonitorCarList.class));
            }
        });
    }
}
