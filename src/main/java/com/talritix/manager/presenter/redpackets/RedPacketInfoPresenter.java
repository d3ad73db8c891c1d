/*
 * Sends a close request through RedPacketApiImpl and shows the outcome on a CloseView. onSuccess
 * calls closeRedPackets with no arguments and passes this presenter as the callback. The model's
 * JSONObject reply goes to showResult and error text goes to showError.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsCloseContract.CloseCallback;
import com.talritix.manager.redpackets.RedPacketsCloseContract.ClosePresenter;
import com.talritix.manager.redpackets.RedPacketsCloseContract.CloseView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import org.json.JSONObject;

public class RedPacketInfoPresenter implements CloseCallback, ValueCallback2 {

    private Context context;
    private CloseView view;
    private ClosePresenter model;

    public RedPacketInfoPresenter(Context context, CloseView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess() {
        // No parameters are sent, so whatever identifies the target is held by the model, not
        // passed from here.
        model.closeRedPackets(this);
    }

    @Override
    public void onValue(Object t) {
        // The reply must be an org.json JSONObject, otherwise this cast throws ClassCastException.
        view.showResult((JSONObject)t);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }
}
