/*
 * Passes a settle-record search unchanged to RemoteApiModel and appends itself as the reply
 * callback. The search covers tab, time range, order number, company ids, settle types, connected
 * company ids, expense types and paging. Nothing is assembled or checked here. Replies go whole to
 * the view: onResponse to onFailure and onResponseFailed to onError.
 */
package com.talritix.assistant.d.account;

import java.util.ArrayList;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.trade.SettleRecordSearch;

public class TradeSearchPresenter implements ResponseFailureCallback, SettleRecordSearch.SuccessCallback {

    private SettleRecordSearch.View view;
    SettleRecordSearch.ResultCallback model;

    public TradeSearchPresenter(SettleRecordSearch.View listener) {
        this.view = listener;
        this.model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String tab, String startTime, String endTime, String orderNum, ArrayList<String> companyIds, ArrayList<String> settleTypes,ArrayList<String> connectedCompanyIds,ArrayList<String> expenseTypes,int pagenum,int pagesize) {
        // The order must match the model's onResult. Four of the arguments are same-typed string
        // lists, so swapping two of them would still compile.
        this.model.onResult(tab,startTime,endTime,orderNum,companyIds,settleTypes,connectedCompanyIds,expenseTypes,pagenum,pagesize, this);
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
