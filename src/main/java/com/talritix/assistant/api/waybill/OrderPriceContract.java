/*
 * Declares an order-price query: the presenter sends a req string, the GET carries req plus a raw
 * query value, and the callback gets an untyped result or an error message.
 */
package com.talritix.assistant.api.waybill;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OrderPriceContract {

    interface View2 {
        void showOrderPrice(String req);
    }

    interface Callback2 {
        void onOrderPriceLoaded(Object listBean);
        void onOrderPriceError(String error);
    }

    interface Api {
        @GET("/api/Basic/PriceSystemV2/getOrderPrice")
        Observable<String> getOrderPrice(@Query("req") String param, @Query("raw") String raw);
    }

    interface Presenter {
        void getOrderPrice(String req, ResponseFailureCallback failureCallback);
    }

}
