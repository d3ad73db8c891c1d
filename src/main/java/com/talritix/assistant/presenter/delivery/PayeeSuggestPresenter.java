/*
 * Looks up payee suggestions for a keyword through CoDeliveryApiModel.payeeSug. searchPayee wraps
 * the keyword in a JSON body. onResponseFailed converts the data into PayeeSugInfo for
 * onPayeeSugLoaded. onResponse calls onPayeeSugFailed with no argument, so the listener gets no
 * error message.
 */
package com.talritix.assistant.presenter.delivery;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.finance.codelivery.PayeeSugApi;
import com.talritix.assistant.model.api.CoDeliveryApiModel;
import com.talritix.assistant.model.entity.agent.PayeeSugInfo;
import com.talritix.assistant.util.RequestParams;

public class PayeeSuggestPresenter implements ResponseFailureCallback, PayeeSugApi.PayeeCallback {
    private PayeeSugApi.PayeeListener view;
    PayeeSugApi.PayeeView model;

    public PayeeSuggestPresenter(PayeeSugApi.PayeeListener listener) {
        this.view = listener;
        this.model = new CoDeliveryApiModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        // Both the response and its error message are dropped here; only the failure signal
        // reaches the listener.
        view.onPayeeSugFailed();
    }

    @Override
    public void searchPayee(String keyword) {
        RequestParams mParams = new RequestParams();
        // The body is {"search": keyword}; an empty string is still sent.
        mParams.put("search", keyword);
        model.payeeSug(mParams.toJson().toString(), this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onPayeeSugLoaded(PayeeSugInfo.objectFromData(response.getData()));
    }


}
