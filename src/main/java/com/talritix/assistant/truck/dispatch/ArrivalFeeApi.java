/*
 * Declares the arrival fee change for a truck batch. View.submit and Callback.modifyArrivalFee
 * take the same five strings, but Request accepts only one req, so these fields must be serialized
 * before the GET to modifyArrFee.
 */
package com.talritix.assistant.truck.dispatch;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface ArrivalFeeApi {

    interface Request {
        @GET("/api/Truck/Truck/modifyArrFee")
        Observable<String> modifyArrFee(@Query("req") String req);
    }

    public interface Listener {
        void onModifySuccess();

        void onModifyFailed(String message);
    }

    public interface View {
        /**
         * All five arguments are Strings, so swapping two of them still compiles; callers must
         * keep the order batchId, fee, payMode, receiver, remark.
         */
        void submit(String batchId, String fee, String payMode, String receiver, String remark, ResponseFailureCallback responseFailureCallback);
    }

    public interface Callback {
        void modifyArrivalFee(String batchId, String fee, String payMode, String receiver, String remark);
    }
}
