/*
 * Requests a pay list from RedPacketApiImpl using four strings and shows the result on a
 * PayListView. onSuccess forwards the strings to loadPayList with this presenter as the
 * ListFlagCallback. Items then return to onItems and failure text to onMessage.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsPayListContract.PayListCallback;
import com.talritix.manager.redpackets.RedPacketsPayListContract.PayListPresenter;
import com.talritix.manager.redpackets.RedPacketsPayListContract.PayListView;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import java.util.ArrayList;

public class RedPacketCreateFlowPresenter implements PayListCallback, ListFlagCallback {

    private Context context;
    private PayListView view;
    private PayListPresenter model;

    public RedPacketCreateFlowPresenter(Context context, PayListView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(String Waybill_No, String tag, String customer_id, String amount) {
        // The four strings reach loadPayList in the same order they arrive. No null or empty check
        // is made here, so the model decides what an empty value means.
        model.loadPayList(Waybill_No, tag, customer_id, amount, this);
    }

    @Override
    public void onItems(ArrayList mlist, boolean bflag) {
        // Only the list is passed to the view and the boolean flag is ignored.
        view.showList(mlist);
    }
}
