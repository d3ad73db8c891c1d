/*
 * Declares the cancel-unload action for a batch. Callback.cancelUnload takes order ids, a batch
 * id, a type and a remark, while View and Request carry them as one req string sent to
 * onCancelUnload. CarArrivalView receives either a CancelUnloadResponse or a failure message.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.CancelUnloadResponse;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface CancelUnloadApi {

    interface Request {
        @GET("/api/Truck/Truck/onCancelUnload")
        Observable<String> request(@Query("req") String req);
    }

    interface View {
        void cancelUnload(String req, ResponseFailureCallback responseFailureCallback);
    }

    interface Callback {
        void cancelUnload(ArrayList<String> orderIds, String batchId, String type, String remark);
    }

    interface CarArrivalView {
        void onCancelUnloadSuccess(CancelUnloadResponse cancelUnloadResponse);

        void onCancelUnloadFailed(String message);
    }
}
