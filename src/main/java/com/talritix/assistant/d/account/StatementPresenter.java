/*
 * Runs a simple trade-record search for a statement. onSuccess passes the income/expense flag,
 * start and end time and user id to RemoteApiModel, with itself as the reply callback. The reply
 * is forwarded whole, onResponse to view.onFailure and onResponseFailed to view.onError.
 */
package com.talritix.assistant.d.account;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.TradeRecordSearchSimple;

public class StatementPresenter implements ResponseFailureCallback, TradeRecordSearchSimple.SuccessCallback {
    private TradeRecordSearchSimple.View view;
    /**
     * Package-visible, so code in the same package can replace the model.
     */
    TradeRecordSearchSimple.ResultCallback model;

    public StatementPresenter(TradeRecordSearchSimple.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String incomeExpense, String startTime, String endTime, String userId) {
        // userId is passed through without parsing or checks.
        this.model.onResult(incomeExpense,startTime,endTime,userId,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        this.view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        this.view.onError(response);
    }
}
