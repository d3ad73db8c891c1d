/*
 * Builds the paged, filtered waybill-list query as JSON, sends it through ClientModel and delivers
 * a parsed ShipperWaybillListInfo to the list view. Page number and size are always included, and
 * each other filter is added only when non-empty. Replies come back to this presenter:
 * onResponseFailed parses data for view.onResponse, and onResponse gives view.onError the error
 * message.
 */
package com.talritix.assistant.presenter.shipper;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.contract.shipper.OrderListContract;
import com.talritix.assistant.model.api.ClientModel;
import com.talritix.assistant.model.entity.shipper.ShipperWaybillListInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ShipperWaybillListPresenter implements ResponseFailureCallback, OrderListContract.OrderListCallback {

    OrderListContract.OrderListRequestCallback model;
    private OrderListContract.OrderListListener view;

    public ShipperWaybillListPresenter(OrderListContract.OrderListListener view) {
        this.view = view;
        model = new ClientModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onError(response.getErrmsg());
    }

    @Override
    public void loadWaybillList(String pageNum, String pageSize, String sort, String orderNum, String rtTimeStart, String rtTimeEnd, String comId, String rtType, String payType, String waybillStatus) {
        JsonObject loadWaybillList = new JsonObject();

        loadWaybillList.addProperty("page_num",pageNum);
        loadWaybillList.addProperty("page_size",pageSize);
        // Null or empty filters are skipped via TextUtils.isEmpty, so the body omits the key
        // rather than carrying a blank value.
        if (!TextUtils.isEmpty(sort)){
            loadWaybillList.addProperty("sort",sort);
        }
        if (!TextUtils.isEmpty(orderNum)){
            loadWaybillList.addProperty("order_num",orderNum);
        }
        if (!TextUtils.isEmpty(comId)){
            // The keys here differ from the reservation list: the company filter is com_id,
            // payment type is co_dy_pad_st and status is order_st.
            loadWaybillList.addProperty("com_id",comId);
        }
        if (!TextUtils.isEmpty(rtType)){
            loadWaybillList.addProperty("rt_type",rtType);
        }
        if (!TextUtils.isEmpty(payType)){
            loadWaybillList.addProperty("co_dy_pad_st",payType);
        }
        if (!TextUtils.isEmpty(waybillStatus)){
            loadWaybillList.addProperty("order_st",waybillStatus);
        }
        // A non-empty start time alone adds rt_time as [start, end]. End is appended whether or
        // not it is empty, and an empty start drops the range even if end is set.
        if (!TextUtils.isEmpty(rtTimeStart)){
            JsonArray rTiem = new JsonArray();
            rTiem.add(rtTimeStart);
            rTiem.add(rtTimeEnd);
            loadWaybillList.add("rt_time",rTiem);
        }
        model.requestOrderList(loadWaybillList.toString(), this);

    }


    @Override
    public void onResponseFailed(MMResponse response) {
        view.onResponse(ShipperWaybillListInfo.objectFromData(response.getData()));
    }
}
