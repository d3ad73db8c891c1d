/*
 * Sends four strings through RedPacketApiImpl.fetch and shows the JSONObject reply on a JsonView,
 * with a progress dialog covering the request. The constructor builds the dialog once and each
 * request reuses it. onSuccess shows it before calling the model, and both onValue and onMessage
 * dismiss it before updating the view.
 */
package com.talritix.manager.presenter.redpackets;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.redpackets.RedPacketsJsonContract.JsonCallback;
import com.talritix.manager.redpackets.RedPacketsJsonContract.JsonPresenter;
import com.talritix.manager.redpackets.RedPacketsJsonContract.JsonView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import org.json.JSONObject;

import talritix.common.R;

public class RedPacketJsonPresenter implements JsonCallback, ValueCallback2 {

    private Context context;
    private JsonView view;
    private JsonPresenter model;
    private ProgressDialog progressDialog;

    public RedPacketJsonPresenter(Context context, JsonView view) {
        this.context = context;
        this.view = view;
        // Built once and reused for every request. context.getString needs a live Context at
        // construction, so the presenter cannot be created without one.
        this.progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onValue(Object t) {
        // Dismissing first means the dialog closes even if the cast below throws.
        progressDialog.dismiss();
        view.showResult((JSONObject)t);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        // Failure also dismisses the dialog, so each request must end in one of the two callbacks
        // or the dialog stays on screen.
        view.showError(message);
    }

    @Override
    public void onSuccess(String Waybill_no, String order_id, String customer_id, String amount) {
        // The dialog is shown before fetch so it is already visible if the model answers at once.
        // Otherwise a dismiss could run before the show.
        progressDialog.show();
        model.fetch(Waybill_no, order_id, customer_id, amount, this);
    }
}
