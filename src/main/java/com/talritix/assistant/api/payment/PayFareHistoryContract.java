/*
 * Declares a paged fare-history search with status, end-date and fuzzy-query filters; the
 * presenter sends one req string as a GET query parameter, and a successful load is delivered as
 * TradeInfo, a failure as a message.
 */
package com.talritix.assistant.api.payment;

import com.talritix.assistant.model.entity.account.TradeInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface PayFareHistoryContract {

    interface View2 {
        void showPayFareHistory(String req, String page, String rand, String type, String status, String endDate, String fuzzyQuery, String index);
    }

    interface Callback2 {
        void onPayFareHistoryError(String string);
        void onPayFareHistoryLoaded(TradeInfo tradeInfo);
    }

    interface Api {
        @GET("/api/Table/Search/payFareHistory")
        Observable<String> payFareHistory(@Query("req") String param);
    }

    interface Presenter {
        void payFareHistory(String req, ResponseFailureCallback failureCallback);
    }

}
