/*
 * Declares an order deletion request sent as a GET with one req query value; the success and error
 * callbacks each receive the whole MMResponse.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OrderDeleteContract {

    interface View2 {
        void showOrderDelete(String req);
    }

    interface Callback2 {
        void onOrderDeleteSuccess(MMResponse response);
        void onOrderDeleteError(MMResponse response);
    }

    interface Api {
        @GET("/api/Order/Order/orderDelete")
        Observable<String> orderDelete(@Query("req") String param);
    }

    interface Presenter {
        void orderDelete(String req, ResponseFailureCallback failureCallback);
    }

}
