/*
 * Declares a fare-payment pre-check: the view supplies an amount, remark and waybill id list, and
 * the outcome returns as an error, a list of alert entries or a single warning text.
 */
package com.talritix.assistant.api.payment;

import com.talritix.assistant.model.entity.vehicle.PayVehicleFareCheckAlert;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

import assistant.common.internet.ResponseFailureCallback;
import rx.Observable;

public interface CheckPayFareContract {

    interface View2 {
        void showPayFareCheck(String amount, String remark, ArrayList<String> waybillEtidList);
    }

    interface Callback2 {
        void onPayFareCheckError(String error);
        void onPayFareCheckAlerts(ArrayList<PayVehicleFareCheckAlert.PayVehicleFareCheckAlertInfo> payVehicleFareCheckAlertInfos);
        void onPayFareCheckWarning(String content);
    }

    interface Api {
        @GET("/api/Trade/Trade/checkPayFare")
        Observable<String> checkPayFare(@Query("req") String param);
    }

    interface Presenter {
        /**
         * The req string is sent as the req query parameter, so it lands in the URL rather than a
         * request body.
         */
        void checkPayFare(String req, ResponseFailureCallback failureCallback);
    }

}
