/*
 * Loads the delivery detail of one batch through DriverRemoteModel. onLoaded submits the batch id
 * plus a timestamp flag. An anonymous callback maps onResponse to the view's detail-load failure
 * with the error message, and maps onResponseFailed to a Gson-parsed BatchInfo handed to
 * onDeliveryDetailLoaded.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.driver.DeliDetailContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.util.RequestParams;

public class BatchBasicPresenter implements DeliDetailContract.Callback2{

    /**
     * The view and model fields are package-private, set once in the constructor and never
     * reassigned here.
     */
    DeliDetailContract.ResultCallback view;
    DeliDetailContract.Request2 model;

    public BatchBasicPresenter(DeliDetailContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        // Adds the current time in milliseconds, so two requests for the same batch id normally
        // carry different bodies.
        params.put("app_req_flag", String.valueOf(System.currentTimeMillis()));
        // 异步请求数据
        model.submitDeliDetail(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onDeliveryDetailLoadFailed(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Gson maps the data string directly onto BatchInfo, and fields absent from the
                // JSON keep their defaults. A null or empty data string yields null, which is
                // passed on as is.
                BatchInfo info = GsonProvider.getGson().fromJson(mmResponse.getData(), BatchInfo.class);
                view.onDeliveryDetailLoaded(info);
            }
        });
    }
}
