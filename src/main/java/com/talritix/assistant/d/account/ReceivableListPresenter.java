/*
 * Forwards a filtered trade-record search unchanged to RemoteApiModel, with itself as the reply
 * callback. The search covers tab, time range, operation type, amount range, income/expense flag
 * and paging. No filter is built or checked here, so the model receives the raw arguments. Replies
 * go to the view whole: onResponse to onFailure and onResponseFailed to onError.
 */
package com.talritix.assistant.d.account;

import java.util.ArrayList;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.TradeRecordSearchFiltered;

public class ReceivableListPresenter implements ResponseFailureCallback, TradeRecordSearchFiltered.SuccessCallback {
    private TradeRecordSearchFiltered.View view;
    TradeRecordSearchFiltered.ResultCallback model;

    public ReceivableListPresenter(TradeRecordSearchFiltered.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    /**
     * pageindex and pagesize are ints passed as given, and no range or sign check is made here.
     */
    @Override
    public void onSuccess(String tab, String starttime, String endtime, String opType,ArrayList<String> amountRange, String incomeExpense, int pageindex, int pagesize) {
        // The argument order differs from the onSuccess signature only in that this presenter is
        // appended as the callback; incomeExpense goes through as a string.
        this.model.onResult(tab, starttime, endtime, opType, amountRange,incomeExpense,pageindex,pagesize,this);
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onFailure(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onError(response);
    }

}
