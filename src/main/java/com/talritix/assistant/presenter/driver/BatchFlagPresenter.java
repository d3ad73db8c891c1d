/*
 * Loads the pickup detail of one batch through DriverRemoteModel. onLoaded submits the batch id
 * and a millisecond timestamp. onResponse forwards only the error message to onFailure.
 * onResponseFailed turns the data string into a BatchInfo with Gson and passes it to onSuccess.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.driver.PickupDetailContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.util.RequestParams;

public class BatchFlagPresenter implements PickupDetailContract.Callback2{

    PickupDetailContract.ResultCallback view;
    PickupDetailContract.Request2 model;

    public BatchFlagPresenter(PickupDetailContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        // The timestamp changes between calls, so repeated requests for the same batch id normally
        // produce distinct bodies.
        params.put("app_req_flag", String.valueOf(System.currentTimeMillis()));
        // 异步请求数据
        model.submitPickupDetail(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Gson returns null for empty or null data, and onSuccess is called with that null
                // without any check.
                BatchInfo info = GsonProvider.getGson().fromJson(mmResponse.getData(), BatchInfo.class);
                view.onSuccess(info);
            }
        });
    }
}
