/*
 * Submits a link request that pairs a b_link_id with a list of ids. getBody builds the JSON and
 * sendSms passes it to the model with this presenter as the callback. onResponse calls
 * view.onSendFailed and onResponseFailed calls view.onSendSuccess, each with the full response.
 */
package com.talritix.assistant.presenter2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.truck.dispatch.CertainTypeSmsApi;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class LinkPresenter implements ResponseFailureCallback, CertainTypeSmsApi.Presenter {

    private CertainTypeSmsApi.View2 view;
    private CertainTypeSmsApi.View model;

    public LinkPresenter(CertainTypeSmsApi.View2 view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    /**
     * The array is stored under the key named by type. For example, type "ids", list ["1","2"] and
     * link "L" give {"ids":["1","2"],"b_link_id":"L"}.
     */
    private String getBody(String b_link_id, ArrayList<String> bailTextArrayList, ArrayList<String> tagList, String type) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < bailTextArrayList.size(); i++) {
            jsonArray.add(bailTextArrayList.get(i));
        }
        jsonObject.add(type, jsonArray);
        jsonObject.addProperty("b_link_id", b_link_id);
        return jsonObject.toString();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.onSendFailed(mmResponse);
    }

    @Override
    public void sendSms(String b_link_id, ArrayList<String> count_id, ArrayList<String> order_id, String type) {
        // The count_id list becomes the array in the body, under the key given by type.
        model.submitLink(getBody(b_link_id, count_id, order_id, type), this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onSendSuccess(mmResponse);
    }
}
