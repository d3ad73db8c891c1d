/*
 * Declares the depart action for a truck batch, sent as one req query to Truck/onDepart.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface DepartApi {

    interface Request {
        @GET("/api/Truck/Truck/onDepart")
        Observable<String> onDepart(@Query("req") String req);
    }

    interface View {
        void updateTruckInfo(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface BatchPresenter {
        /**
         * All seven values are Strings, so their order, from batch id through company id, must be
         * kept by every caller and implementer.
         */
        void depart(String batchId, String truckNum, String trNum, String trNumExt, String drName, String drPhone, String companyId);
    }

    interface DepartView {
        void onDepartFailed(String message);

        /**
         * Completion carries no payload; only failure reports a message.
         */
        void onDone();
    }
}
