/*
 * Declares loading of historic arrival info from the Order getHisArrInfo path.
 * View.loadHisArrivalInfo takes no req argument, so its implementation produces the req query
 * itself.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface HisArrivalInfoApi {

    interface Request {
        @GET("/api/Order/Order/getHisArrInfo")
        Observable<String> getHisArrInfo(@Query("req") String req);
    }

    interface View {
        void loadHisArrivalInfo(ResponseFailureCallback responseFailureCallback);
    }

    interface Callback {
        /**
         * onDone carries no data, while the Listener receives the MMResponse on both success and
         * failure.
         */
        void onDone();
    }

    interface Listener {
        void onHisArrInfoFailed(MMResponse response);

        void onHisArrInfoLoaded(MMResponse response);
    }
}
