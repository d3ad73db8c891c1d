/*
 * Assembles the filtered, paged reservation-list query as JSON, sends it through ClientModel and
 * hands the parsed ShipperOrderListInfo to the list view. The two paging keys are always written,
 * and each filter is added only when its argument is non-empty, so blank filters are left out
 * rather than sent as empty strings. Replies return here: onResponseFailed parses data for
 * view.onResponse and onResponse forwards the error message to view.onError.
 */
package com.talritix.assistant.presenter.shipper;

import android.text.TextUtils;
import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.ReservationListContract;
import com.talritix.assistant.model.api.ClientModel;
import com.talritix.assistant.model.entity.shipper.ShipperOrderListInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ShipperOrderListPresenter implements ResponseFailureCallback, ReservationListContract.ReservationListCallback {

    ReservationListContract.ReservationListRequestCallback model;
    private ReservationListContract.ReservationListListener view;

    public ShipperOrderListPresenter(ReservationListContract.ReservationListListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void loadOrderList(String pageNum, String pageSize, String sort, String reservationNum, String comId, String rTimeStart, String rTimeEnd, String reType, String status) {
        JsonObject loadOrderList = new JsonObject();

        // page_num and page_size are added unconditionally, with no emptiness check.
        loadOrderList.addProperty("page_num",pageNum);
        loadOrderList.addProperty("page_size",pageSize);

        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out of
        // the body.
        if (!TextUtils.isEmpty(sort)){
            loadOrderList.addProperty("sort",sort);
        }
        if (!TextUtils.isEmpty(reservationNum)){
            loadOrderList.addProperty("reservation_num",reservationNum);
        }
        if (!TextUtils.isEmpty(comId)){
            loadOrderList.addProperty("company_id",comId);
        }
        if (!TextUtils.isEmpty(reType)){
            loadOrderList.addProperty("rt_type",reType);
        }
        if (!TextUtils.isEmpty(status)){
            loadOrderList.addProperty("reservation_status",status);
        }
        // Only the start time gates the range. When start is set, rt_time becomes a two-element
        // array [start, end] even if end is empty, so start "a" with end "" sends
        // "rt_time":["a",""]. An empty start drops the range even when end is set.
        if (!TextUtils.isEmpty(rTimeStart)){
            JsonArray rTiem = new JsonArray();
            rTiem.add(rTimeStart);
            rTiem.add(rTimeEnd);
            loadOrderList.add("rt_time",rTiem);
        }
        // Logs the full request body at info level before it is sent.
        Log.i("TAG","订单列表参数：" + loadOrderList.toString());

        model.requestReservationList(loadOrderList.toString(), this);
    }


    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(ShipperOrderListInfo.objectFromData(response.getData()));
    }
}
