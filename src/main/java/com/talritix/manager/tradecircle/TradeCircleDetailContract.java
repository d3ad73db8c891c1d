/*
 * Trade circle detail: requests take an id and a ResponseFailureCallback, DetailApi fetches
 * publishDetail by id as a Retrofit GET returning an Observable of String, and views show an
 * MMTradeCircleDetail or a failure.
 */
package com.talritix.manager.tradecircle;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.circle.MMTradeCircleDetail;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TradeCircleDetailContract {

    interface DetailView {
        void showDetail(MMTradeCircleDetail model);
        void showDetailFailure(int x, String y);
    }

    interface DetailRequests {
        void requestDetail(String id, ResponseFailureCallback callback);
    }

    interface DetailApi {
        @GET("/client.php/BusinessCircle/publishDetail")
        Observable<String> fetchPublishDetail(@Query("id") String id);
    }

    interface DetailErrorView {
        /**
         * A second error channel that carries only a message, apart from the int-and-string form
         * of showDetailFailure.
         */
        void showDetailError(String message);
    }
}
