/*
 * Cancels unloading of selected orders: cancelUnload packs the order link ids, link id, company id
 * and operation type into one JSON string, sends it through a DeliveryApiImpl model and relays the
 * reply. onResponse routes the error message to onCancelUnloadFailed; onResponseFailed parses the
 * data with CancelUnloadResponse.objectFromData and routes it to onCancelUnloadSuccess.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.CancelUnloadResponse;
import com.talritix.assistant.truck.dispatch.CancelUnloadApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class CancelUnloadPresenter implements ResponseFailureCallback, CancelUnloadApi.Callback {


    CancelUnloadApi.View model;
    private CancelUnloadApi.CarArrivalView view;

    public CancelUnloadPresenter(CancelUnloadApi.CarArrivalView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    /**
     * For two ids this yields {"b_link_id":…,"company_id":…,"op_type":…,"od_link_ids":["a","b"]},
     * keeping list order; an empty list gives an empty array and a null list throws
     * NullPointerException.
     */
    private String buildCancelJson(ArrayList<String> odLinkIds, String linkId, String companyId, String opType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("b_link_id", linkId);
        jsonObject.addProperty("company_id", companyId);
        jsonObject.addProperty("op_type", opType);

        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < odLinkIds.size(); i++) {
            jsonArray.add(odLinkIds.get(i));
        }
        jsonObject.add("od_link_ids", jsonArray);
        return jsonObject.toString();
    }

    @Override
    public void cancelUnload(ArrayList<String> odLinkIds, String linkId, String companyId, String opType) {
        model.cancelUnload(buildCancelJson(odLinkIds, linkId, companyId, opType), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCancelUnloadFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCancelUnloadSuccess(CancelUnloadResponse.objectFromData(response.getData()));
    }


}
