/*
 * Sends a delivery status change for one order within a batch through DriverRemoteModel. onLoaded
 * puts the batch id, order link id and status into the body. The callback reports failure or
 * success to the view together with the status that was requested, passing the reply's error
 * message in both cases.
 */
package com.talritix.assistant.presenter.driver;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.driver.DeliOrderContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.assistant.util.RequestParams;

public class DeliveryStatusPresenter  implements DeliOrderContract.Callback2{

    DeliOrderContract.ResultCallback view;
    DeliOrderContract.Request2 model;

    public DeliveryStatusPresenter(DeliOrderContract.ResultCallback callback) {
        this.view = callback;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id, String od_link_id, final String deliveryStatus) {
        RequestParams params = new RequestParams();
        params.put("b_basic_id", b_basic_id);
        params.put("od_link_id", od_link_id);
        // The status is stored under the key delivery_st, not under its parameter name.
        params.put("delivery_st", deliveryStatus);
        // 异步请求数据
        model.submitDeliOrder(params.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onOrderDeliveryStatusUpdateFailed(mmResponse.getErrmsg(), deliveryStatus);
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // Only errmsg and the requested status are passed on; the reply's data is ignored.
                view.onOrderDeliveryStatusUpdated(mmResponse.getErrmsg(), deliveryStatus);
            }
        });
    }
}
