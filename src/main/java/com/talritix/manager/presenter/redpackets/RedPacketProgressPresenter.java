/*
 * Saves data through RedPacketApiImpl.save and shows the JSONObject reply on a SaveView, with a
 * progress dialog over the request. The constructor creates the dialog once. onSuccess shows it
 * and then calls the model. onValue and onMessage each dismiss it first, then pass the result or
 * error to the view.
 */
package com.talritix.manager.presenter.redpackets;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.redpackets.RedPacketsSaveContract.SaveCallback;
import com.talritix.manager.redpackets.RedPacketsSaveContract.SavePresenter;
import com.talritix.manager.redpackets.RedPacketsSaveContract.SaveView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import org.json.JSONObject;

import talritix.common.R;

public class RedPacketProgressPresenter implements SaveCallback, ValueCallback2 {

    private Context context;
    private SaveView view;
    private SavePresenter model;
    private ProgressDialog progressDialog;

    public RedPacketProgressPresenter(Context context, SaveView view) {
        this.context = context;
        this.view = view;
        // Created once and reused for every save. The Context must be able to resolve
        // R.string.loading when the presenter is built.
        this.progressDialog =  DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onValue(Object t) {
        // Dismissing before the cast keeps the dialog from staying up if the reply is not a
        // JSONObject and the cast throws.
        progressDialog.dismiss();
        view.showResult((JSONObject)t);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        // Both outcomes dismiss the dialog, so every save must end in exactly one callback for the
        // dialog to close.
        view.showError(message);
    }


    @Override
    public void onSuccess(String customerId, String probeId, String strJSON, String odd) {
        // The dialog is shown first so it is visible even if the model calls back synchronously.
        // strJSON and the other strings are passed to save unchanged.
        progressDialog.show();
        model.save(customerId, probeId, strJSON, odd, this);
    }
}
