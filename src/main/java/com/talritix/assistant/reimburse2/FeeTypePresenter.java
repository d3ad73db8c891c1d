/*
 * Searches fee types: onSuggested wraps the text and direction in a small JSON object and sends it
 * through a SettleBillModel. onResponseFailed parses the data into FeeTypeInfo items for
 * onFeeTypesLoaded, and onResponse passes the raw response to onFinish.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.FeeSuggestApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.model.entity.reimburse.FeeTypeInfo;
import com.google.gson.JsonObject;

public class FeeTypePresenter implements ResponseFailureCallback, FeeSuggestApi.Callback {

    private FeeSuggestApi.Listener view;
    FeeSuggestApi.ResultCallback model;

    public FeeTypePresenter(FeeSuggestApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFinish(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onFeeTypesLoaded(FeeTypeInfo.arrayFeeTypeInfoFromData(response.getData()));
    }

    @Override
    public void onSuggested(String text, String direct) {
        // For text "taxi" and direct "1" the body is {"fee_direct":"1","search":"taxi"}, because
        // Gson's JsonObject keeps insertion order.
        JsonObject root = new JsonObject();
        root.addProperty("fee_direct", direct);
        root.addProperty("search", text);

        model.onFeeSuggestResult(root.toString(), this);
    }
}
