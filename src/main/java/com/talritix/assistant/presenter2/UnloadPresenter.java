/*
 * Unloads orders for one link id, either without an order list through unload or with a list of
 * order link ids through unloadBatch. Both build a JSON string with b_link_id, company_id, op_type
 * and is_check, the list form adding od_link_ids, and both send it through the same model.unload
 * call. onResponse routes the error message to onUnloadFailed, and onResponseFailed parses the
 * data with UnloadResponse.objectFromData for onUnloadSuccess.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.model.entity.pda.UnloadResponse;
import com.talritix.assistant.truck.dispatch.UnloadApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class UnloadPresenter implements ResponseFailureCallback, UnloadApi.Callback {

    UnloadApi.View model;
    private UnloadApi.UnloadView view;

    public UnloadPresenter(UnloadApi.UnloadView view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    private String buildUnloadJson(String linkId, String companyId, String opType, int isCheck) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("b_link_id", linkId);
        jsonObject.addProperty("company_id", companyId);
        jsonObject.addProperty("op_type", opType);
        // is_check is written as a JSON number, not a string, for example "is_check":1.
        jsonObject.addProperty("is_check", isCheck);
        return jsonObject.toString();
    }

    private String buildUnloadListJson(ArrayList<String> odLinkIds, String linkId, String companyId, String opType, int isCheck) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("b_link_id", linkId);
        jsonObject.addProperty("company_id", companyId);
        jsonObject.addProperty("op_type", opType);
        jsonObject.addProperty("is_check", isCheck);

        JsonArray jsonArray = new JsonArray();
        // The order of the ids is kept; an empty list sends od_link_ids as [] and a null list
        // throws NullPointerException before any request is made.
        for (int i = 0; i < odLinkIds.size(); i++) {
            jsonArray.add(odLinkIds.get(i));
        }
        jsonObject.add("od_link_ids", jsonArray);
        return jsonObject.toString();
    }

    @Override
    public void unload(String linkId, String companyId, String opType, int isCheck) {
        model.unload(buildUnloadJson(linkId, companyId, opType, isCheck), this);
    }

    @Override
    public void unloadBatch(ArrayList<String> odLinkIds, String linkId, String companyId, String opType, int isCheck) {
        // Shares this presenter as callback with unload, so replies from both calls reach the same
        // two view methods and cannot be told apart here.
        model.unload(buildUnloadListJson(odLinkIds, linkId, companyId, opType, isCheck), this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onUnloadFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onUnloadSuccess(UnloadResponse.objectFromData(response.getData()));
    }

}
