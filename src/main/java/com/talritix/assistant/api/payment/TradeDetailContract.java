/*
 * Declares a trade-detail lookup keyed by a record id and a pay id; the presenter sends one req
 * string as a GET query parameter, and the callback receives a list of detail entries or an error
 * message.
 */
package com.talritix.assistant.api.payment;

import com.talritix.assistant.model.entity.vehicle.PayVehicleTradeDetailListInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface TradeDetailContract {

    interface View2 {
        /**
         * Takes a record id and a pay id.
         */
        void showTradeDetail(String recordId, String payId);
    }

    interface Callback2 {
        void onTradeDetailLoaded(ArrayList<PayVehicleTradeDetailListInfo.PayVehicleTradeDetailInfo> payVehicleTradeDetailInfos);
        void onTradeDetailError(String error);
    }

    interface Api {
        @GET("/api/Trade/Trade/getTradeDetail")
        Observable<String> getTradeDetail(@Query("req") String param);
    }

    interface Presenter {
        void getTradeDetail(String req, ResponseFailureCallback failureCallback);
    }

}
