/*
 * Handles an account-info request. onProgress passes the account fields to the message service,
 * with this presenter as the callback, and shows a loading dialog. The service's reply comes back
 * through onValue or onMessage, and either one dismisses the dialog and passes the account info or
 * the error text to the view.
 */
package com.talritix.manager.chat.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.chat.AccountCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMAccountInfo;
import com.talritix.manager.model.impl.MessageServiceImpl;

public class AccountInfoPresenter implements AccountCallbacks.Progress, ValueCallback2 {

    private AccountCallbacks.Result view;
    private AccountCallbacks.Action model;
    private ProgressDialog progressDialog;
    private Context context;

    public AccountInfoPresenter(Context context, AccountCallbacks.Result view) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();
        // The dialog is built once, with the loading string, and the same instance is shown for
        // every onProgress call on this presenter.
        this.progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
    }

    @Override
    public void onValue(Object object) {
        progressDialog.dismiss();
        // The cast is unchecked, so any value other than an MMAccountInfo throws here, after the
        // dialog has already been dismissed.
        view.onLoaded(((MMAccountInfo) object));
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onError(message);
    }

    @Override
    public void onProgress(String uid, String name, String logo, String description, int face, String tid, int thirdType, int openId) {
        // The two empty strings fill argument slots that the view never supplies.
        model.onAction(uid, name, "", "", logo, description, face, tid, thirdType, openId, this);
        progressDialog.show();
    }
}
