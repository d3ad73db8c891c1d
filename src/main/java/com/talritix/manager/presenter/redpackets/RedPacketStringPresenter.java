/*
 * Updates a status through RedPacketApiImpl and shows the String reply on a StatusView, with a
 * progress dialog over the request. The constructor builds the dialog once. onError is the
 * trigger: it shows the dialog and calls updateStatus. onValue and onMessage both dismiss the
 * dialog before forwarding to the view.
 */
package com.talritix.manager.presenter.redpackets;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.redpackets.RedPacketsStatusContract.StatusCallback;
import com.talritix.manager.redpackets.RedPacketsStatusContract.StatusPresenter;
import com.talritix.manager.redpackets.RedPacketsStatusContract.StatusView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import talritix.common.R;

public class RedPacketStringPresenter implements StatusCallback, ValueCallback2 {

    private Context context;
    private StatusView view;
    private StatusPresenter model;
    private ProgressDialog progressDialog;

    public RedPacketStringPresenter(Context context, StatusView view) {
        this.context = context;
        this.view = view;
        // One dialog is built here and reused for each update, so the Context must stay valid for
        // the presenter's lifetime.
        this.progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onValue(Object t) {
        // The dialog is dismissed before the cast, so it closes even when the reply is not a
        // String and the cast throws.
        progressDialog.dismiss();
        view.showResult((String)t);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        // Failure closes the dialog as well, so each update needs one callback for the dialog to
        // go away.
        view.showError(message);
    }

    @Override
    public void onError(String content) {
        // The dialog is shown before the call so a synchronous reply cannot dismiss it before it
        // appears. The content string is passed on unchanged.
        progressDialog.show();
        model.updateStatus(content, this);
    }
}
