/*
 * Submits a new flag value for a delivery batch through DriverRemoteModel and reports the outcome
 * with the same flag echoed back. onResponse calls onDeliveryBatchFlagUpdateFailed, and
 * onResponseFailed calls onDeliveryBatchFlagUpdated, both with the reply's error message.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.driver.DeliBatchContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.util.RequestParams;

public class BscFlagPresenter  implements DeliBatchContract.Callback2{

    DeliBatchContract.ResultCallback view;
    DeliBatchContract.Request2 model;

    public BscFlagPresenter(DeliBatchContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id, final String bsc_flag) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        params.put("bsc_flag", bsc_flag);
        // 异步请求数据
        model.submitDeliBatch(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onDeliveryBatchFlagUpdateFailed(mmResponse.getErrmsg(), bsc_flag);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Only the reply's errmsg is forwarded; the data payload is never read.
                view.onDeliveryBatchFlagUpdated(mmResponse.getErrmsg(), bsc_flag);
            }
        });
    }
}
