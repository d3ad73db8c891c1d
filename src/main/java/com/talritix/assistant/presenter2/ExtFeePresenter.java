/*
 * Records extra fees for the net points of one link id. recordLocFee turns the list of
 * NetPointInfo into a JSON array under bsc_ext_fee, adds b_link_id, and sends the string through a
 * DeliveryApiImpl model with an anonymous callback. That callback's onResponse reports the error
 * message through onRecordFailed, and onResponseFailed reports onRecordSuccess without passing any
 * data.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.truck.dispatch.LocFeeApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class ExtFeePresenter implements LocFeeApi.Callback {
    private final LocFeeApi.Listener view;
    private final LocFeeApi.View model;

    public ExtFeePresenter(LocFeeApi.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void recordLocFee(String linkId, ArrayList<ScanVehicleData.NetPointInfo> netPointInfos) {

        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // only the first net point carries the full fee set
        boolean hasFirst = true;
        // With three points the first object has six properties and the other two have only
        // company_id and b_arr_f; an empty list sends an empty array.
        for (ScanVehicleData.NetPointInfo feeItem : netPointInfos) {
            JsonObject childItem = new JsonObject();
            childItem.addProperty("company_id", feeItem.companyId);
            if (hasFirst) {
                childItem.addProperty("b_billing_f", feeItem.billingFee);
                childItem.addProperty("b_fuel_card_f", feeItem.fuelCardFee);
                childItem.addProperty("b_receipt_f", feeItem.rcpFee);
                childItem.addProperty("b_insur_f", feeItem.insurFee);
                childItem.addProperty("b_arr_f", feeItem.arrFee);
            } else {
                childItem.addProperty("b_arr_f", feeItem.arrFee);
            }
            jsonArray.add(childItem);
            hasFirst = false;
        }
        jsonObject.addProperty("b_link_id", linkId);
        jsonObject.add("bsc_ext_fee", jsonArray);

        model.updateExtFee(jsonObject.toString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onRecordFailed(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onRecordSuccess();
            }
        });
    }
}
