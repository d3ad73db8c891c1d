/*
 * Declares truck arrival on Truck/onArrival. CarArriveView receives the MMResponse on both failure
 * and arrival.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface TruckArrivalApi {

    interface ArrivalRequest {
        @GET("/api/Truck/Truck/onArrival")
        Observable<String> onArrival(@Query("req") String req);
    }

    interface ArrivalCallback {
        /**
         * This takes a batch id, arrival time, company id and failure callback. That makes it the
         * submitting side, despite the callback name.
         */
        void onResult(String batchId, String arr_t, String companyId, ResponseFailureCallback responseFailureCallback);
    }

    interface CarArrivePresenter {
        /**
         * The presenter takes a remark but no company id, while onResult takes a company id and no
         * remark.
         */
        void arrive(String batchId, String arrivalTime, String remark);
    }

    interface CarArriveView {
        void onTruckArrivalFailed(MMResponse response);

        void onTruckArrived(MMResponse response);
    }
}
