/*
 * Loads app-share info for a view. run shows a loading dialog and asks the message service for the
 * data, with this presenter as the callback. onValue or onMessage then dismisses the dialog and
 * passes the MMAppShareInfo or the error text to the view.
 */
package com.talritix.manager.chat.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.chat.ShareCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.message.MMAppShareInfo;
import com.talritix.manager.model.impl.MessageServiceImpl;

public class AppSharePresenter implements ShareCallbacks.Done, ValueCallback2 {

    private ShareCallbacks.Result view;
    private ShareCallbacks.Action model;
    private ProgressDialog progressDialog;
    private Context context;

    public AppSharePresenter(Context context, ShareCallbacks.Result view) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();
        this.progressDialog = DialogHelper.createProgressDialog(context, context.getString(R.string.loading));
    }

    @Override
    public void run() {
        // The dialog goes up before the request is issued, so it is already showing whenever the
        // callback arrives.
        progressDialog.show();
        model.loadAppShareInfo(this);
    }

    @Override
    public void onValue(Object object) {
        progressDialog.dismiss();
        // The cast is unchecked, so a value of another type throws here after the dialog has been
        // dismissed.
        view.onLoaded(((MMAppShareInfo) object));
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onError(message);
    }
}
