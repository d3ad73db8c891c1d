/*
 * Submits a receipt for saving: create logs the JSON and passes it unchanged to a SettleBillModel.
 * onResponseFailed goes to the view's onCreateSuccess and onResponse to onCreateFailed.
 */
package com.talritix.assistant.reimburse2;

import android.util.Log;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.CreateReceiptApi;
import com.talritix.assistant.model.api.SettleBillModel;

public class PrintSavePresenter implements ResponseFailureCallback, CreateReceiptApi.Callback {

    private CreateReceiptApi.Listener view;
    CreateReceiptApi.ResultCallback model;

    public PrintSavePresenter(CreateReceiptApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onCreateFailed(response);
    }

    @Override
    public void create(String json) {
        // The whole request body is written to the info log under the tag TAG before it is sent.
        Log.i("TAG", "提报保存json = " + json);
        model.onCreateResult(json, this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onCreateSuccess(response);
    }
}
