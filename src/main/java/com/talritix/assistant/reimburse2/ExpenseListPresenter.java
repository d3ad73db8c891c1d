/*
 * Fetches suggested expenses: onSuggested forwards the content and suggestion type to a
 * SettleBillModel with this presenter as the callback. onResponseFailed turns the response data
 * into an ExpenseInfo array and passes it on with the error message, and onResponse hands the raw
 * response to the view's onStart.
 */
package com.talritix.assistant.reimburse2;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.reimburse.AccountSuggestApi;
import com.talritix.assistant.model.api.SettleBillModel;
import com.talritix.assistant.model.entity.reimburse.ExpenseInfo;

public class ExpenseListPresenter implements ResponseFailureCallback, AccountSuggestApi.Callback {

    private AccountSuggestApi.Listener view;
    /**
     * Package-private and not final, so classes in this package can read or reassign it; the
     * constructor sets it.
     */
    AccountSuggestApi.ResultCallback model;

    public ExpenseListPresenter(AccountSuggestApi.Listener view) {
        this.view = view;
        this.model = new SettleBillModel();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onStart(response);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onSuggestedExpenses(ExpenseInfo.arrayExpenseInfoFromData(response.getData()), response.getErrmsg());
    }

    @Override
    public void onSuggested(String content, String sugType) {
        // The content and suggestion type are passed to the model without being checked.
        model.onSuggestResult(content, sugType, this);
    }
}
