/*
 * Loads the transport detail of one batch through DriverRemoteModel and reports it to the view.
 * The batch id is the only request field. onResponse forwards the error message to onFailure, and
 * onResponseFailed turns the data string into a BatchInfo with the shared Gson instance and passes
 * it to onSuccess.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.driver.TrDetailContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.util.RequestParams;

public class BatchDetailPresenter implements TrDetailContract.Callback2{
    TrDetailContract.ResultCallback view;
    TrDetailContract.Request2 model;

    public BatchDetailPresenter(TrDetailContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id) {
        RequestParams params = new RequestParams();
        // Unlike the delivery and pickup detail requests in this package, no app_req_flag
        // timestamp is added here.
        params.put("b_basic_id", b_basic_id);
        // 异步请求数据
        model.submitTrDetail(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Null or empty data makes Gson return null, which reaches onSuccess unchanged, so
                // the view must handle a null BatchInfo.
                BatchInfo info = GsonProvider.getGson().fromJson(mmResponse.getData(), BatchInfo.class);
                view.onSuccess(info);
            }
        });
    }
}
