package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Contracts for driver suggestions. A keyword and a type go into "req", and the results come back
 * as the raw MMResponse.
 */
public interface DriverSugApi {

    interface Request {
        @GET("/api/Basic/Driver/driverSug")
        Observable<String> driverSug(@Query("req") String req);
    }

    interface View {
        void getDriverSug(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface BatchView {
        void onDriverSugFailed(MMResponse response);

        void onDriverSugLoaded(MMResponse response);
    }

    interface Callback {
        /**
         * The company id is passed through with the query, so the same search can serve different
         * companies.
         */
        void searchDriver(String query, String companyId);
    }
}
