/*
 * Declares order route suggestions from the Table/Suggest orderRouteSug path.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface OrderRouteSugApi {

    interface Request {
        @GET("/api/Table/Suggest/orderRouteSug")
        Observable<String> orderRouteSug(@Query("req") String req);
    }

    interface View {
        /**
         * This takes a route string rather than a finished req, so its implementation builds the
         * req query. Callback.searchRoute supplies a keyword.
         */
        void loadOrderRouteSug(String route, ResponseFailureCallback responseFailureCallback);
    }

    /**
     * RouteCallback receives the MMResponse on both success and failure.
     */
    interface RouteCallback {
        void onRouteSugFailed(MMResponse response);

        void onRouteSugLoaded(MMResponse response);
    }

    interface Callback {
        void searchRoute(String keyword);
    }
}
