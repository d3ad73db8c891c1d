/*
 * Starts a car batch through the car model's startCarBatch, using driver, sales, ship, GPS and
 * waybill balance fields. A progress dialog is shown for the request. The model answers through
 * TextCallback: onComplete reports success to the view and onMessage passes the error text, each
 * after dismissing the dialog.
 */
package com.talritix.manager.presenter.vehicle;

import android.app.ProgressDialog;
import android.content.Context;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.ExtendedRequestCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.CarModelImpl;

public class VehicleSubmitPresenter implements ExtendedRequestCallbacks.Presenter, TextCallback {

    private Context context;
    private ExtendedRequestCallbacks.View view;
    private ExtendedRequestCallbacks.Model model;

    private ProgressDialog progressDialog;

    public VehicleSubmitPresenter(Context c, ExtendedRequestCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();

        progressDialog = DialogHelper.createProgressDialog(
                context, context.getString(R.string.task_doing));
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        view.onSuccess();
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onFailure(message);
    }

    /**
     * The eight Strings go to startCarBatch in the order given, so misplacing two compiles
     * silently. The dialog is shown first, so a reply arriving during the call still finds it
     * open.
     */
    @Override
    public void submitVehicle(String createTime, String driverId, String salesId, String dateTime, String shipId,
                              String gpsId, String waybillBalanceId, String limitNumber) {
        progressDialog.show();
        model.startCarBatch(createTime, driverId, salesId, dateTime, shipId, gpsId, waybillBalanceId, limitNumber, this);
    }


}
