/*
 * Declares the payee suggestion lookup. PayeeCallback takes a raw keyword, while PayeeView and
 * PayeeRequest take a finished req string that is sent as a GET query.
 */
package com.talritix.assistant.finance.codelivery;

import com.talritix.assistant.model.entity.agent.PayeeSugInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import java.util.ArrayList;

public interface PayeeSugApi {

    public interface PayeeRequest {
        @GET("/api/Finance/CoDelivery/payeeSug")
        Observable<String> payeeSug(@Query("req") String req);
    }

    public interface PayeeCallback {
        void searchPayee(String keyword);
    }

    public interface PayeeView {
        void payeeSug(String req, ResponseFailureCallback responseFailureCallback);
    }

    public interface PayeeListener {
        void onPayeeSugLoaded(ArrayList<PayeeSugInfo> payees);

        /**
         * Unlike the other listeners in this package, the failure method here receives no message,
         * so the receiver cannot show a server reason.
         */
        void onPayeeSugFailed();
    }
}
