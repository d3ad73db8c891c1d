/*
 * Declares arrival of a delivery batch, sent as a GET with the req query to Delivery/onArrival.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface DeliveryArrivalApi {

    interface Request {
        @GET("/api/Truck/Delivery/onArrival")
        Observable<String> onArrival(@Query("req") String req);
    }

    public interface Callback {
        /**
         * Callback.arrive takes a batch id and an arrival time, while View.submit takes a batch id
         * and a company id. The second arguments differ between these two entry points.
         */
        void arrive(String batchId, String arrivalTime);
    }

    public interface Listener {
        /**
         * Success hands over the whole MMResponse; failure gives only a message.
         */
        void onArrivalSuccess(MMResponse response);

        void onArrivalFailed(String message);
    }

    public interface View {
        /**
         * The submitter takes batchId and companyId directly and builds the req string itself.
         */
        void submit(String batchId, String companyId, ResponseFailureCallback responseFailureCallback);
    }
}
