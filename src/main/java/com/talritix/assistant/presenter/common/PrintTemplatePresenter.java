/*
 * Sends a check request for template ids paired with order ids and reports its outcome to the
 * view. onCheckResult builds an object holding both id lists through RequestParams and wraps it in
 * a one-element JSON array before passing it to the model. onResponse shows the error message, and
 * onResponseFailed only calls view.onFinish.
 */
package com.talritix.assistant.presenter.common;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.common.ShortMessageCheckApi;
import com.talritix.assistant.model.api.ApplyModel;
import com.talritix.assistant.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintTemplatePresenter implements ShortMessageCheckApi.Callback2,
        ResponseFailureCallback {

    private ShortMessageCheckApi.ShortMessageCheckCallbacks view;
    private ShortMessageCheckApi.Listener model;

    public PrintTemplatePresenter(ShortMessageCheckApi.ShortMessageCheckCallbacks view) {
        this.view = view;
        this.model = new ApplyModel();
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        view.showError(mmResponse.getErrmsg());
    }

    @Override
    public void onCheckResult(ArrayList<String> arrayList, ArrayList<String> orderIdList) {

        // Both lists are copied in order into org.json arrays so they can be nested in the request
        // object.
        JSONArray jsonArray = new JSONArray();
        for (String string : arrayList) {
            jsonArray.put(string);
        }


        JSONArray orderIdJsonArray = new JSONArray();
        for (String string : orderIdList) {
            orderIdJsonArray.put(string);
        }

        JSONObject paramsObject = new RequestParams().put("tpl_ids", jsonArray).put("order_ids", orderIdJsonArray).buildJson();

        // The body is an array with a single element, so the model receives [{...}] rather than a
        // bare object.
        JSONArray body = new JSONArray();
        body.put(paramsObject);

        model.onCheckSend(body.toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        view.onFinish();
    }
}
