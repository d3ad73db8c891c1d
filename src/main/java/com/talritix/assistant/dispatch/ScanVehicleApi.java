/*
 * Collects the vehicle scan workflow on one service with three endpoints: a form POST that
 * completes a scan, and two GETs for the order list and the app scan order list. Each GET takes a
 * "tpl" query value beside the "req" JSON. Consumer methods supply the inputs for completing a
 * scan, loading net points and submitting a scan. The Listener reports the scanned list with its
 * scan type, the result with the arrival flag, and message and error strings through separate
 * methods.
 */
package com.talritix.assistant.dispatch;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import java.util.ArrayList;

public interface ScanVehicleApi {

    interface Callback2 {
        void sendScanComplete(String req, String type, ResponseFailureCallback callback);

        void sendNetPoints(String req, ArrayList<ScanVehicleData.NetPointInfo> netPointInfoList, ResponseFailureCallback callback);

        void sendAppScanOrderList(String requestBody, ResponseFailureCallback callback);
    }

    interface Service2 {
        @FormUrlEncoded
        @POST("/api/Truck/Truck/onScanComplete")
        Observable<String> requestScanComplete(@Field("req") String jsonRequest);

        /**
         * This is a GET on the same orderList path that ScanOrderApi reaches by form POST. Here
         * both req and tpl are placed in the URL query string.
         */
        @GET("/api/Table/Search/orderList")
        Observable<String> requestOrderListTpl(@Query("req") String jsonRequest, @Query("tpl") String tpl);

        /**
         * The tpl value is not among the parameters of sendAppScanOrderList, so whatever
         * implements the sender has to choose it.
         */
        @GET("/api/Table/Search/appScanOrderList")
        Observable<String> requestAppScanOrderList(@Query("req") String requestBody, @Query("tpl") String tpl);
    }

    interface Consumer {
        void onScanCompleteRequested(String bLinkId, String carBatch);

        void onNetPointsRequested(String searchCode, ArrayList<ScanVehicleData.NetPointInfo> netPointsDataArr);

        /**
         * Gathers everything needed to submit a scan: batch link id, scanned items, old and new car
         * batch, net points, the vehicle, the scan type, and whether the load is split and arrived.
         */
        void onScanVehicleSubmitted(String bLinkId, ArrayList<ScanVehicleData> scanVehicleList,
                                    String oldCarBatch, String carBatch,
                                    ArrayList<ScanVehicleData.NetPointInfo> netPointsDataArr,
                                    CarInfoModel carInfoModel, int scanType, boolean isSplit, boolean isArrived);
    }

    interface Listener {
        /**
         * loadingScanType is passed alongside the list the listener receives.
         */
        void onScanVehicleListed(ArrayList<ScanVehicleData> list, int loadingScanType);

        void onScanVehicleResult(ScanVehicleResponse scanVehicleResponse, boolean isArrived);
    
        void onScanVehicleMessage(String message);
    
        void onScanVehicleError(String message);
    }
}
