/*
 * Declares the orderDesertedOp request: the view passes req, tpl and a del value, the presenter
 * takes req, tpl and a reason, and the GET itself carries a single req query value; outcomes
 * arrive as MMResponse.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OrderDesertedContract {

    interface View2 {
        void showOrderDeserted(String req, String tpl, String del);
    }

    interface Callback2 {
        void onOrderDesertedSuccess(MMResponse response);
        void onOrderDesertedError(MMResponse response);
    }

    interface Api {
        @GET("/api/Order/Order/orderDesertedOp")
        Observable<String> orderDesertedOp(@Query("req") String param);
    }

    interface Presenter {
        void orderDesertedOp(String req, String tpl, String reason, ResponseFailureCallback failureCallback);
    }

}
