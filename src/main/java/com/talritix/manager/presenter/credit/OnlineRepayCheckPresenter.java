/*
 * Checks the online repay state with the model and reports it to the view as a boolean. Each
 * onComplete call uses an anonymous ValueCallback2, and a message goes straight to onFailure.
 */
package com.talritix.manager.presenter.credit;

import android.text.TextUtils;

import com.talritix.manager.loan.OnlineRepayContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MMCreditManageModelImpl;

public class OnlineRepayCheckPresenter implements OnlineRepayContract.CompleteListener {
    private final OnlineRepayContract.ResultListener view;
    private final OnlineRepayContract.OnlineRepayRequest model;

    public OnlineRepayCheckPresenter(OnlineRepayContract.ResultListener view) {
        this.view = view;
        model = new MMCreditManageModelImpl();
    }

    @Override
    public void onComplete() {
        model.checkOnlineRepay(new ValueCallback2() {
            @Override
            public void onValue(Object data) {
                // Only the exact string "1" yields true, so "0" or null gives false. A value that
                // is not a String throws ClassCastException.
                view.onSuccess(TextUtils.equals((String) data, "1"));
            }

            @Override
            public void onMessage(String message) {
                view.onFailure(message);
            }
        });
    }
}
