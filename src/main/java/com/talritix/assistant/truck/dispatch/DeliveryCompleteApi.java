/*
 * Declares completion of a delivery batch, sent as one req query to Delivery/onComplete.
 * Callback.complete and View.submit take the same eleven values, and View.submit adds a failure
 * callback.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface DeliveryCompleteApi {

    interface Request {
        @GET("/api/Truck/Delivery/onComplete")
        Observable<String> onComplete(@Query("req") String req);
    }

    public interface Callback {
        /**
         * Ten of the eleven parameters are Strings, so swapping two of them, for example fee and
         * payMode, compiles silently. Callers must follow this exact order, and View.submit
         * repeats it.
         */
        void complete(String batchId, ArrayList<WaybillInfo> waybills, String truckNum, String driverName, String driverPhone, String orgId, String fee, String payMode, String departTime, String remark, String extra);
    }

    /**
     * Failure gives a message, while success gives the whole MMResponse.
     */
    public interface Listener {
        void onCompleteFailed(String message);

        void onCompleteSuccess(MMResponse response);
    }

    public interface View {
        void submit(String batchId, ArrayList<WaybillInfo> waybills, String truckNum, String driverName, String driverPhone, String orgId, String fee, String payMode, String departTime, String remark, String extra, ResponseFailureCallback responseFailureCallback);
    }
}
