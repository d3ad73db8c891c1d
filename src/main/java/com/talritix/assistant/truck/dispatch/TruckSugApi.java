/*
 * Declares truck suggestions from Basic/Truck/truckSug. The path ends with a slash, which Retrofit
 * sends as written.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface TruckSugApi {

    interface Request {
        @GET("/api/Basic/Truck/truckSug/")
        Observable<String> truckSug(@Query("req") String req);
    }

    interface View {
        void getTruckSug(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface FeeTypePresenter {
        /**
         * The query, header flag, filter list and company id must be serialized into the req that
         * View.getTruckSug sends.
         */
        void searchTruck(String query, String isTrHeader, ArrayList<String> filters, String companyId);
    }

    interface CarStartView {
        void onFailed(MMResponse response);

        /**
         * The keyword comes back with the response, so a receiver can compare a result with the
         * current input before showing it.
         */
        void onLoaded(MMResponse response, String keyword);
    }
}
