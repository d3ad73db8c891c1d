/*
 * Submits a new flag value for a pickup batch through DriverRemoteModel. The batch id and flag go
 * into the body, and the callback echoes the same flag to the view. onResponse calls
 * onPickupBatchFlagUpdateFailed, and onResponseFailed calls onPickupBatchFlagUpdated, each with
 * the reply's error message.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.driver.PickupBatchContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.util.RequestParams;

public class BscFlagRecordPresenter  implements PickupBatchContract.Callback2 {

    PickupBatchContract.ResultCallback view;
    PickupBatchContract.Request2 model;

    public BscFlagRecordPresenter(PickupBatchContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id, final String bsc_flag) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        params.put("bsc_flag", bsc_flag);
        // 异步请求数据
        model.submitPickupBatch(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onPickupBatchFlagUpdateFailed(mmResponse.getErrmsg(), bsc_flag);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // No data is parsed; the view gets the message text and the flag it asked for.
                view.onPickupBatchFlagUpdated(mmResponse.getErrmsg(), bsc_flag);
            }
        });
    }
}
