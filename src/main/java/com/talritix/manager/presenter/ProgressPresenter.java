/*
 * Submits a follow request and shows a progress dialog while it runs. follow opens the dialog
 * before calling MessageServiceImpl, and both completion and error dismiss it before notifying the
 * MessageCallback.
 */
package com.talritix.manager.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.view.MessageCallback;

import talritix.manager.R;

public class ProgressPresenter implements FollowPresenter, TextCallback {
    private MessageCallback view;
    private Context context;
    private ExpressApi model;
    private ProgressDialog progressDialog;

    public ProgressPresenter(MessageCallback view, Context context) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();

        // Built once here and reused for every follow call, so the Context must be one that can
        // show dialogs.
        progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.task_doing));
    }

    @Override
    public void onComplete() {
        // Dismissed before the view is told, on success and on error alike, so the dialog is
        // closed by the time the view reacts.
        progressDialog.dismiss();
        view.onComplete();
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onMessage(message);
    }

    @Override
    public void follow(String owner, String receipt_tel, String notify_date) {
        // Shown before the request starts, so it is already up if the model answers at once.
        progressDialog.show();
        model.submitForm(owner, receipt_tel, notify_date, this);
    }
}
