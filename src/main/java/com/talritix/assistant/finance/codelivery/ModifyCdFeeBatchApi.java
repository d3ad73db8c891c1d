/*
 * Declares a batch fee change for co-delivery tickets. ModifyCallback takes a list of ids with one
 * fee and one reason, while ModifyView and ModifyRequest carry a single req string.
 */
package com.talritix.assistant.finance.codelivery;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

public interface ModifyCdFeeBatchApi {

    public interface ModifyRequest {
        @GET("/api/Finance/CoDelivery/modifyCdFeeBatch")
        Observable<String> modifyCdFeeBatch(@Query("req") String req);
    }

    public interface ModifyCallback {
        /**
         * The same fee and reason apply to every id in the list.
         */
        void modifyFee(ArrayList<String> ids, String fee, String reason);
    }

    public interface ModifyView {
        void modifyCdFeeBatch(String req, ResponseFailureCallback responseFailureCallback);
    }

    public interface ModifyListener {
        /**
         * Success carries no payload; only failure reports a message.
         */
        void onModifySuccess();

        void onModifyFailed(String message);
    }
}
