/*
 * Sends a pickup status change for one order within a batch through DriverRemoteModel. The batch
 * id, order link id and status go into the body under pickup_st. The callback reports onFailure or
 * onSuccess with the reply's error message and the status that was requested.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.driver.PickupOrderContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.util.RequestParams;

public class PickupStatusPresenter implements PickupOrderContract.Callback2{

    PickupOrderContract.ResultCallback view;
    PickupOrderContract.Request2 model;

    public PickupStatusPresenter(PickupOrderContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id, String od_link_id, final String pickupStatus) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        params.put("od_link_id", od_link_id);
        params.put("pickup_st", pickupStatus);
        // 异步请求数据
        model.submitPickupOrder(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onFailure(mmResponse.getErrmsg(), pickupStatus);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // The reply's data is not read; only errmsg and the echoed status reach the view.
                view.onSuccess(mmResponse.getErrmsg(), pickupStatus);
            }
        });
    }
}
