/*
 * Looks up vehicle information for a MonitorCarInfo screen. onDone packs the driver phone, driver
 * name and car number into RequestParams and sends the built request through requestCarInfo. The
 * callback sorts results three ways. onResponseFailed parses the data into TransMonitorCarInfo and
 * delivers it flagged true. onResponse with error message "2000" parses the data and delivers it
 * flagged false. Any other onResponse shows the error message.
 */
package com.talritix.assistant.transmonitor.presenter;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.c.ab.a.MonitorCarInfo;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.util.ReflectUtils;
import com.google.gson.Gson;

public class CarInfoPresenter implements MonitorCarInfo.Callback {

    MonitorCarInfo.Model model;
    MonitorCarInfo.Result view;

    public CarInfoPresenter(MonitorCarInfo.Result view) {
        this.view = view;
        // The model is created reflectively from a package name and a class name, so this code
        // never names the implementation class. The returned object must implement
        // MonitorCarInfo.Model, or the cast throws ClassCastException here during construction.
        this.model = (MonitorCarInfo.Model) ReflectUtils.newInstance("com.talritix.assistant.auto.model.impl", "TransMonitorModelImpl_Mvp");
    }

    @Override
    public void onDone(String drPhone, String drName, String carNum) {

        // Each call builds a fresh RequestParams, so no parameters carry over from one lookup to
        // the next.
        RequestParams requestParams = new RequestParams();
        requestParams.put("dr_phone", drPhone);
        requestParams.put("dr_name", drName);
        requestParams.put("car_num", carNum);

        model.requestCarInfo(requestParams.build(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                // When the error message equals "2000" the body is still parsed and delivered,
                // flagged false; any other message goes to onCarInfoMessage.
                if (TextUtils.equals("2000", mmResponse.getErrmsg())) {
                    // A new Gson instance is created for each parse here, rather than the shared
                    // GsonProvider instance that other presenters use.
                    view.onLoaded(false, new Gson().fromJson(mmResponse.getData(), TransMonitorCarInfo.class));
                } else {
                    // 查询失败
                    view.onCarInfoMessage(mmResponse.getErrmsg());
                }
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // 查询成功
                view.onLoaded(true, new Gson().fromJson(mmResponse.getData(), TransMonitorCarInfo.class));
            }
        });
    }
}
