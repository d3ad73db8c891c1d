/*
 * Fetches the driver's current job batches through DriverRemoteModel without parameters and parses
 * the reply's data into a BatchInfoList for the view. onResponse delivers only the error message
 * to onFailure.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.driver.CurrentJobContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.model.entity.driver.BatchInfoList;

public class BatchListPresenter  implements CurrentJobContract.Callback2{

    CurrentJobContract.ResultCallback view;
    CurrentJobContract.Request2 model;

    public BatchListPresenter(CurrentJobContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded() {
        // 异步请求数据
        model.submitCurrentJob(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // The whole data string is mapped onto BatchInfoList. An empty or null string
                // gives null, which still goes to onSuccess.
                BatchInfoList info = GsonProvider.getGson().fromJson(mmResponse.getData(), BatchInfoList.class);
                view.onSuccess(info);
            }
        });
    }
}
