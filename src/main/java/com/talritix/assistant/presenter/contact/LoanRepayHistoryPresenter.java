/*
 * Pages through repayment history. onResult builds a JSON body holding the page index and size,
 * the model posts it, and the callback gives the view the error message or a LoanRepayHistory
 * mapped by Gson.
 */
package com.talritix.assistant.presenter.contact;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.assistant.loan.LoanRepayHistoryApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanRepayHistory;
import com.talritix.assistant.util.RequestParams;

public class LoanRepayHistoryPresenter implements LoanRepayHistoryApi.ResultListener {

    LoanRepayHistoryApi.ResponseListener view;
    LoanRepayHistoryApi.CallbackHandler model;

    public LoanRepayHistoryPresenter(LoanRepayHistoryApi.ResponseListener view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult(int pageIndex, int pageSize) {
        RequestParams requestParams = new RequestParams();
        // Page values are put as ints, so the body carries numbers, for example
        // {"page_index":1,"page_size":20}, not strings.
        requestParams.put("page_index", pageIndex);
        requestParams.put("page_size", pageSize);

        model.handleRepayHistory(requestParams.toJsonString(), new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // Gson maps the whole payload onto LoanRepayHistory, not just one sub-object of
                // it.
                view.onSuccess(GsonProvider.getGson().fromJson(response.getData(), LoanRepayHistory.class));
            }
        });
    }
}
