/*
 * Loads one page of the settlement list: onSettleListed forwards filter, number, time range, sort
 * keys and paging to the model. onResponseFailed parses the data into a ReimburseList for
 * onSettleListLoaded, and onResponse passes only the error message to onSettleListFailed.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.SettleListApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.model.entity.reimburse.ReimburseList;

import java.util.ArrayList;

public class ReimburseListPresenter implements ResponseFailureCallback, SettleListApi.Callback {

    private SettleListApi.Listener view;
    SettleListApi.ResultCallback model;

    public ReimburseListPresenter(SettleListApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onSettleListFailed(response.getErrmsg());
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSettleListLoaded(ReimburseList.objectFromData(response.getData()));
    }

    @Override
    public void onSettleListed(int filter, String number, String start_t, String end_t, ArrayList<String> sort_key, int page_num, int page_size) {
        // All seven query values go through unchanged, with this presenter added last as the
        // callback.
        model.onSettleListResult(filter, number, start_t, end_t, sort_key, page_num, page_size, this);
    }
}
