/*
 * Declares cancellation of a delivery batch, sent as one req query to Delivery/onCancel.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface DeliveryCancelApi {

    interface Request {
        @GET("/api/Truck/Delivery/onCancel")
        Observable<String> onCancel(@Query("req") String req);
    }

    public interface Callback {
        /**
         * Order ids arrive here as a single String rather than a list, so any joining of several
         * ids is done before this call.
         */
        void cancel(String batchId, String orderIds, String remark);
    }

    public interface Listener {
        void onCancelSuccess(MMResponse response);

        void onCancelFailed(String message);
    }

    public interface View {
        /**
         * This takes a company id where Callback.cancel takes a remark, so the two entry points do
         * not carry the same fields.
         */
        void submitDeliveryCancel(String batchId, String orderIds, String companyId, ResponseFailureCallback responseFailureCallback);
    }
}
