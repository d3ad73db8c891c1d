/*
 * Asks PayFareModel whether fare payment by loan is allowed, sending no parameters. It reports
 * either the server's error message or the integer "check" field of the reply to the Callback2
 * given at construction.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.payment.CheckPayFareByLoanContract;
import com.talritix.assistant.model.api.PayFareModel;
import com.talritix.library.util.JsonUtil;

public class CheckStatusRequest implements CheckPayFareByLoanContract.View2 {

    private final CheckPayFareByLoanContract.Callback2 view;

    private final CheckPayFareByLoanContract.Presenter model;

    public CheckStatusRequest(CheckPayFareByLoanContract.Callback2 callback) {
        this.view = callback;
        this.model = new PayFareModel();
    }

    @Override
    public void showLoanCheckPassed() {
        model.checkPayFareByLoan(new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse mmResponse) {
                view.onLoanCheckError(mmResponse.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // optInt yields 0 when the data has no "check" key or the value is not a number,
                // so the view cannot tell a missing field from a check value of 0.
                view.onLoanCheckCode(JsonUtil.parseObject(mmResponse.getData()).optInt("check"));
            }
        });
    }

}
