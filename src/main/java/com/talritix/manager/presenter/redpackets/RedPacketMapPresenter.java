/*
 * Sends a six-field update through RedPacketApiImpl and shows the reply on an UpdateView.
 * onSuccess passes customer, money sum, branch, activity, account and remark strings to update,
 * with this presenter as the callback. The reply arrives at onValue as a raw Map, or at onMessage
 * on failure.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsUpdateContract.UpdateCallback;
import com.talritix.manager.redpackets.RedPacketsUpdateContract.UpdatePresenter;
import com.talritix.manager.redpackets.RedPacketsUpdateContract.UpdateView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import java.util.Map;

public class RedPacketMapPresenter implements UpdateCallback, ValueCallback2 {

    private Context context;
    private UpdateView view;
    private UpdatePresenter model;

    public RedPacketMapPresenter(Context context, UpdateView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onValue(Object t) {
        // The raw Map cast does not check key or value types, so a type mismatch only shows up
        // where the view reads entries.
        view.showResult((Map)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(String customerId, String moneySum, String branchId, String activityId, String accountId, String remark) {
        // The arguments go to update in the order received, with no null or format check made
        // here. For example, moneySum is passed on as a string, not parsed into a number.
        model.update(customerId, moneySum, branchId, activityId, accountId, remark, this);
    }
}
