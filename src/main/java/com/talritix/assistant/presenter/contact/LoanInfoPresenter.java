/*
 * Loads a loan summary and sends it to one of four view methods, chosen by the application status
 * inside the summary.
 */
package com.talritix.assistant.presenter.contact;

import android.text.TextUtils;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanInfoSummaryApi;
import com.talritix.assistant.model.api.PagedRequestModel;
import com.talritix.assistant.model.entity.loan.LoanInfo;

public class LoanInfoPresenter implements LoanInfoSummaryApi.ResultListener {

    LoanInfoSummaryApi.LoanContractView view;
    LoanInfoSummaryApi.CallbackHandler model;

    public LoanInfoPresenter(LoanInfoSummaryApi.LoanContractView view) {
        this.view = view;
        this.model = new PagedRequestModel();
    }

    @Override
    public void onResult() {
        model.handleLoanInfoSummary(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The summary is parsed before any check, and the branches below read
                // info.loanBasic.applyStatus.
                LoanInfo info = LoanInfo.objectFromData(response.getData());

                // TextUtils.equals compares strings without failing on null. "0" goes to
                // onSuccess, "1" to onPrincipal, "2" to onInterest and "-1" to onFee. Any other
                // status, including null, calls no view method, so the view receives nothing for
                // that request.
                if (TextUtils.equals("0", info.loanBasic.applyStatus)) {
                    view.onSuccess(info);
                } else if (TextUtils.equals("1", info.loanBasic.applyStatus)) {
                    view.onPrincipal(info);
                } else if (TextUtils.equals("2", info.loanBasic.applyStatus)) {
                    view.onInterest(info);
                } else if (TextUtils.equals("-1", info.loanBasic.applyStatus)) {
                    view.onFee(info);
                }


            }
        });
    }
}
