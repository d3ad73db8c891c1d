/*
 * Submits a form for a submit view. onSuccess forwards method, id and remark to OrderPushApiImpl
 * and shows the submitting dialog. The model answers through onComplete, which calls the view's
 * onStart, or through onMessage, which shows the error. Both answers dismiss the dialog first.
 */
package com.talritix.manager.presenter4;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.ShuntingSubmitContract;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

public class FormSubmitPresenter implements ShuntingSubmitContract.SubmitCallback, TextCallback {
    private Context context;
    private ShuntingSubmitContract.SubmitView view;
    private ShuntingSubmitContract.SubmitPresenter model;
    private ProgressDialog progressDialog;

    public FormSubmitPresenter(Context context, ShuntingSubmitContract.SubmitView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
        // One dialog with the submitting text serves every submission made through this presenter.
        progressDialog = DialogHelper.createProgressDialog(context,
                context.getString(R.string.submitting));
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        view.onStart();
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.showError(message);
    }

    @Override
    public void onSuccess(String method, String id, String remark) {
        model.submit(method, id, remark, this);
        progressDialog.show();
    }
}
