/*
 * Declares batch completion through a form-encoded POST to onComplete. Callback.complete takes
 * only a batch id, and View.scanVehicle submits the resulting req with a failure callback.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface CompleteApi {

    interface Request {
        @FormUrlEncoded
        @POST("/api/Truck/Truck/onComplete")
        Observable<String> onComplete(@Field("req") String req);
    }

    interface View {
        void scanVehicle(String req, ResponseFailureCallback responseFailureCallback);
    }

    /**
     * The Listener receives either a ScanVehicleResponse or a failure message.
     */
    interface Listener {
        void onCompleteSuccess(ScanVehicleResponse scanVehicleResponse);

        void onCompleteFailed(String message);
    }

    public interface Callback {
        void complete(String batchId);
    }
}
