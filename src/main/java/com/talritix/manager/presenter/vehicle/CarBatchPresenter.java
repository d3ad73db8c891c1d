/*
 * Fetches one car batch by id through the car model's archiveStats and delivers it to the view as
 * an MMCarBatch, or passes the error text to onFailure. A progress dialog built in the constructor
 * brackets each request: loadCarBatch shows it, and both callbacks dismiss it before they notify
 * the view.
 */
package com.talritix.manager.presenter.vehicle;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.CarBatchInfoCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMCarBatch;
import com.talritix.manager.model.impl.CarModelImpl;

public class CarBatchPresenter implements CarBatchInfoCallbacks.Presenter, ValueCallback2 {

    private Context context;
    private CarBatchInfoCallbacks.View view;
    private CarBatchInfoCallbacks.Model model;

    private ProgressDialog progressDialog;

    public CarBatchPresenter(Context c, CarBatchInfoCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();

        progressDialog = DialogHelper.createProgressDialog(context,
            context.getString(R.string.loading));
    }

    /**
     * The reply is cast without a type check, so the model must deliver an MMCarBatch or null.
     */
    @Override
    public void onValue(Object object) {
        progressDialog.dismiss();
        view.onSuccess((MMCarBatch) object);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onFailure(message);
    }

    @Override
    public void loadCarBatch(String batchId) {
        progressDialog.show();
        model.archiveStats(batchId, this);
    }
}
