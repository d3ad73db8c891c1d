/*
 * Submits a list of batch ids to the car model under a flag and passes the result or the error
 * text to the view. One progress dialog, built in the constructor, is shown when a submit starts
 * and dismissed by whichever callback arrives first.
 */
package com.talritix.manager.presenter.vehicle;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.StringListCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.ArrayList;

public class CarBatchListPresenter implements StringListCallbacks.Presenter, ValueCallback2 {

    private StringListCallbacks.View view;
    private StringListCallbacks.Model model;

    private ProgressDialog progressDialog;

    public CarBatchListPresenter(Context c, StringListCallbacks.View v) {
        view = v;

        model = new CarModelImpl();

        progressDialog = DialogHelper.createProgressDialog(c,
            c.getString(R.string.loading));
    }

    @Override
    public void onValue(Object object) {
        progressDialog.dismiss();
        view.onSuccess(object);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onFailure(message);
    }

    @Override
    public void submitList(String flag, ArrayList<String> batchIdList) {
        // The dialog must be shown before the model call. If it were shown afterwards, a reply
        // delivered during the call would dismiss it first and leave the dialog open.
        progressDialog.show();
        model.loadStatsBatch(flag, batchIdList, this);
    }
}
