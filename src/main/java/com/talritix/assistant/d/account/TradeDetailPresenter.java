package com.talritix.assistant.d.account;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.trade.CommonTradeDetailQuery;
import com.talritix.assistant.model.api.RemoteApiModel;
import com.talritix.assistant.model.entity.account.CommonTradeDetail;
import com.talritix.assistant.util.RequestParams;

public class TradeDetailPresenter implements CommonTradeDetailQuery.SuccessCallback {

    CommonTradeDetailQuery.View view;
    CommonTradeDetailQuery.ResultCallback model;

    public TradeDetailPresenter(CommonTradeDetailQuery.View callback) {
        view = callback;
        model = new RemoteApiModel();
    }

    @Override
    public void onSuccess(String url, String recordId, String payId) {
        RequestParams mParams = new RequestParams();
        if (!TextUtils.isEmpty(recordId)) {
            mParams.put("record_id", recordId);
        }
        if (!TextUtils.isEmpty(payId)) {
            mParams.put("pay_id", payId);
        }
        model.onResult(url, mParams.getParams(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                view.onSuccess(CommonTradeDetail.objectFromData(response.getData()));
            }
        });
    }
}
