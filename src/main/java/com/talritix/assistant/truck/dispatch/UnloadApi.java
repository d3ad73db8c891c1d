/*
 * Declares unloading on Truck/onUnload. Both Callback methods must reduce their arguments to the
 * single req string that View.unload and Request send.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.UnloadResponse;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface UnloadApi {

    interface Request {
        @GET("/api/Truck/Truck/onUnload")
        Observable<String> onUnload(@Query("req") String req);
    }

    public interface Callback {
        /**
         * unload takes one order id, while unloadBatch takes a list plus a remark. Both carry an
         * int mode alongside the String type.
         */
        void unload(String batchId, String orderId, String type, int mode);

        void unloadBatch(ArrayList<String> orderIds, String batchId, String type, String remark, int mode);
    }

    public interface View {
        void unload(String req, ResponseFailureCallback responseFailureCallback);
    }

    /**
     * UnloadView receives either an UnloadResponse or a failure message.
     */
    interface UnloadView {
        void onUnloadSuccess(UnloadResponse unloadResponse);

        void onUnloadFailed(String message);
    }
}
