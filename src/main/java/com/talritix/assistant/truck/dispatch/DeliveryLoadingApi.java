/*
 * Declares loading for a delivery batch on Delivery/onLoading. Callback and View each offer two
 * entry points: one takes typed fields, and the other passes a ready req string through unchanged.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface DeliveryLoadingApi {

    interface Request {
        @GET("/api/Truck/Delivery/onLoading")
        Observable<String> onLoading(@Query("req") String req);
    }

    public interface Callback {
        /**
         * load takes orderIds, but View.submit takes a companyId in that position, so the two
         * typed paths carry different fields.
         */
        void load(String batchId, String orderIds, String type);

        void loadByRequest(String req);
    }

    /**
     * Failure gives a message, while success gives the whole MMResponse.
     */
    public interface Listener {
        void onLoadingFailed(String message);

        void onLoadingSuccess(MMResponse response);
    }

    public interface View {
        void submit(String batchId, String companyId, String type, ResponseFailureCallback responseFailureCallback);

        void submitRequest(String req, ResponseFailureCallback responseFailureCallback);
    }
}
