/*
 * Declares an order-info lookup: a req and a tpl template go out as GET query parameters, success
 * is delivered as WaybillBillingInfo and failure as the MMResponse.
 */
package com.talritix.assistant.api.waybill;

import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface OrderInfoContract {

    interface View2 {
        void showOrderInfo(String req, String tpl);
    }

    interface Callback2 {
        void onOrderInfoLoaded(WaybillBillingInfo info);
        void onOrderInfoError(MMResponse error);
    }

    interface Api {
        @GET("/api/Order/Order/oinfo")
        Observable<String> getOrderInfo(@Query("req") String param, @Query("tpl") String template);
    }

    interface Presenter {
        void getOrderInfo(String param, String template, ResponseFailureCallback failureCallback);
    }

}
