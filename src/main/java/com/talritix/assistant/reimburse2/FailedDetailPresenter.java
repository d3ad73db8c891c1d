/*
 * Runs a save check for one item identified by its index: check sends the data to the model with
 * an anonymous callback that captures the index, so each reply is tagged with its item. Both
 * callbacks parse failed details from the response, and onCheckResult gets false from onResponse
 * and true from onResponseFailed.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.ReceiptSaveCheckApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.model.entity.reimburse.ReimburseFailedDetail;

import java.util.ArrayList;

public class FailedDetailPresenter implements ReceiptSaveCheckApi.Callback {

    private final ReceiptSaveCheckApi.Listener view;
    private final ReceiptSaveCheckApi.ResultCallback model;

    public FailedDetailPresenter(ReceiptSaveCheckApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void check(final int index, String data) {

        model.onSaveCheckResult(data, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                ArrayList<ReimburseFailedDetail> list = ReimburseFailedDetail.parseFailedDetails(response.getData());
                // On this path a null or empty list becomes an error message, so onCheckResult
                // with false always receives at least one detail.
                if (list == null || list.isEmpty()) {
                    view.onCheckError(response.getErrmsg());
                } else {
                    view.onCheckResult(index, false, list);
                }
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onCheckResult(index, true, ReimburseFailedDetail.parseFailedDetails(response.getData()));
            }
        });
    }
}
