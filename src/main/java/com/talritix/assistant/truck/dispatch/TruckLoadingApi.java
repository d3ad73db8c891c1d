/*
 * Declares creation of a truck load on Truck/onLoading, the same path TruckLoadingRawApi uses.
 * Here the request sends both req and tpl queries.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.TruckLoadInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface TruckLoadingApi {

    interface LoadingRequest {
        @GET("/api/Truck/Truck/onLoading")
        Observable<String> onLoading(@Query("req") String req, @Query("tpl") String tpl);
    }

    interface View {
        void createTruckLoad(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface CreateLoadPresenter {
        /**
         * Every value is passed here as one string.
         */
        void createLoad(String type, String op_type, String company_id, String b_link_id);
    }

    /**
     * CreateLoadView receives either a TruckLoadInfo or a failure message.
     */
    interface CreateLoadView {
        void onLoadCreated(TruckLoadInfo truckLoadInfo);

        void onLoadFailed(String message);
    }
}
