/*
 * Sends an SMS request for a set of types and orders. onSendResult builds one body holding both
 * lists and passes this presenter as the callback. onResponse shows the message through
 * showSmsSendError, while onResponseFailed only calls view.onFinish and ignores the response data.
 */
package com.talritix.assistant.presenter.common;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.common.ShortMessageSendApi;
import com.talritix.assistant.model.api.ApplyModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class OrderTypePresenter implements ShortMessageSendApi.Callback2,
        ResponseFailureCallback {

    private final ShortMessageSendApi.ShortMessageCallbacks view;
    private final ShortMessageSendApi.Listener model;

    public OrderTypePresenter(ShortMessageSendApi.ShortMessageCallbacks view) {
        this.view = view;
        model = new ApplyModel();
    }

    /**
     * For types ["t"] and orders ["1","2"] this returns {"typeList":["t"],"orderIds":["1","2"]}.
     * Both lists are copied in their given order.
     */
    private String getTypeOrderBody(ArrayList<String> pageList, ArrayList<String> currList) {

        JsonObject bodyJson = new JsonObject();

        JsonArray arrayList = new JsonArray();

        for (String list : pageList) {
            arrayList.add(list);
        }
        bodyJson.add("typeList", arrayList);

        JsonArray jsonArray = new JsonArray();

        for (String list : currList) {
            jsonArray.add(list);
        }
        bodyJson.add("orderIds", jsonArray);

        return bodyJson.toString();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.showSmsSendError(mmResponse.getErrmsg());
    }

    @Override
    public void onSendResult(ArrayList<String> pageList, ArrayList<String> currList) {
        model.onSend(getTypeOrderBody(pageList, currList), this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onFinish();
    }
}
