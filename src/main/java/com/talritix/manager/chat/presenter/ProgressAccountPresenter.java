/*
 * Loads account info by uid, openId and face. onProgress sends the request to the message service,
 * with this presenter as the callback, and then shows a loading dialog. onValue or onMessage
 * dismisses the dialog and passes the MMAccountInfo or the error text to the view.
 */
package com.talritix.manager.chat.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.chat.AccountInfoCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMAccountInfo;
import com.talritix.manager.model.impl.MessageServiceImpl;

public class ProgressAccountPresenter implements AccountInfoCallbacks.Progress, ValueCallback2 {
    private AccountInfoCallbacks.Result view;
    private AccountInfoCallbacks.Action model;
    private ProgressDialog progressDialog;
    private Context context;

    public ProgressAccountPresenter(Context context, AccountInfoCallbacks.Result view) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();
        // One dialog per presenter, reused for every request.
        this.progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
    }

    @Override
    public void onValue(Object object) {
        progressDialog.dismiss();
        // The cast is unchecked, so a value of another type throws here after the dialog has been
        // dismissed.
        view.onLoaded(((MMAccountInfo) object));
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onError(message);
    }

    @Override
    public void onProgress(String uid, int openId, int face) {
        // The dialog is shown only after the request has been issued; this presenter, as the
        // callback, is what dismisses it.
        model.onActionById(uid, openId, face, this);
        progressDialog.show();
    }
}
