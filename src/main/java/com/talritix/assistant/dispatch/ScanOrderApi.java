/*
 * Groups two calls on one service: an order list search and a to-loading submission. Both post
 * JSON as form field "req" and emit the raw body. Consumer methods start a scan from a search
 * code, or submit the scanned list with its batch link id. The Listener receives the vehicle
 * response, the vehicle list, and separate message callbacks for the scan step and the loading
 * step.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.ArrayList;

public interface ScanOrderApi {

    interface Callback2 {
        void sendOrderList(String requestBody, ResponseFailureCallback callback);

        void sendToLoading(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @FormUrlEncoded
        @POST("/api/Table/Search/orderList")
        Observable<String> requestOrderList(@Field("req") String mOrderList);

        /**
         * Uses the same form encoding as requestOrderList, but targets the truck pre-loading path
         * instead of the search path.
         */
        @FormUrlEncoded
        @POST("/api/Truck/TruckPre/toLoading")
        Observable<String> requestToLoading(@Field("req") String req);
    }

    interface Consumer {
        void onScanRequested(String searchCode);

        /**
         * isCheck is sent as the "isCheck" flag, and it is passed on to onScanVehicleResponse.
         */
        void onScanOrdersLoaded(String bLinkId, boolean isCheck, ArrayList<ScanVehicleData> newBillList);
    }

    interface Listener {
        /**
         * isCheck repeats the flag given with the request.
         */
        void onScanVehicleResponse(ScanVehicleResponse scanVehicleResponseData, boolean isCheck);

        void onScanMessage(String message);

        void onScanVehicleList(ArrayList<ScanVehicleData> outBillList);

        void onLoadingMessage(String message);
    }
}
