/*
 * Sends driver invitations through OrderPushApiImpl. showList receives the chosen drivers, shows
 * the progress dialog and passes the list to the model. The model reports back through onValue or
 * onMessage. Both callbacks update the view first and then close the dialog, but only if it is
 * still showing.
 */
package com.talritix.manager.presenter4;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.DriverInviteContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForInvite;
import com.talritix.manager.model.impl.OrderPushApiImpl;

import java.util.ArrayList;

public class DriverInvitePresenter implements DriverInviteContract.InviteListView, ValueCallback2 {
    private Context context;
    private DriverInviteContract.InviteView view;
    private DriverInviteContract.InvitePresenter model;
    private ProgressDialog progressDialog;

    public DriverInvitePresenter(Context context, DriverInviteContract.InviteView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
        progressDialog = DialogHelper.createProgressDialog(context,
                context.getString(R.string.applying));
    }

    @Override
    public void onValue(Object result) {
        view.showResult(result);
        // The null and isShowing checks skip dismiss when the dialog is not open, for example
        // after an earlier result already closed it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showList(ArrayList<MMDriverInfoForInvite> list) {
        // The dialog is shown before the request, so a result delivered while invite runs still
        // finds it open to dismiss.
        progressDialog.show();
        model.invite(list, this);
    }
}
