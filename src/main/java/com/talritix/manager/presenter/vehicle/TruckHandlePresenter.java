/*
 * Submits a truck handling form to the car model and reports the MMOTruckHandleResult or the error
 * text to the view. The form holds waybill numbers, cargo, packing, price, size, insurance and
 * payment fields, plus a Bundle. A progress dialog built in the constructor is shown when the
 * submit starts. Both callbacks dismiss it before the view is told.
 */
package com.talritix.manager.presenter.vehicle;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.InsuranceContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMOTruckHandleResult;
import com.talritix.manager.model.impl.CarModelImpl;

import java.util.List;

public class TruckHandlePresenter implements InsuranceContract.DeliveryPickOrderPresenter, ValueCallback2 {

    private Context context;
    private InsuranceContract.BatchView view;
    /**
     * Typed as InsuranceContract.InsuranceCallback, so only that interface's methods of
     * CarModelImpl can be called from here.
     */
    private InsuranceContract.InsuranceCallback model;

    private ProgressDialog progressDialog;

    public TruckHandlePresenter(Context c, InsuranceContract.BatchView v) {
        context = c;
        view = v;

        model = new CarModelImpl();

        progressDialog = DialogHelper.createProgressDialog(context,
            context.getString(R.string.loading));
    }

    /**
     * The cast to MMOTruckHandleResult is unchecked; a null reply passes through to the view.
     */
    @Override
    public void onValue(Object object) {
        progressDialog.dismiss();
        view.onSuccess((MMOTruckHandleResult) object);
    }

    @Override
    public void onMessage(String message) {
        progressDialog.dismiss();
        view.onFailure(message);
    }

    /**
     * The 23 arguments go to submitOTruckHandle in the same order, and the presenter adds itself
     * last as the callback. Nearly all are Strings, so swapping two compiles without error.
     */
    @Override
    public void submitHandleResult(List<String> waybillNumber, String cargoName, String cargoNature, String amount,
                                   String boundType, String packingType, String unitPrice, String truckBatchNumber,
                                   String licensePlate, String waybillBalanceId, String size, String supplier,
                                   String company, String declaredPrice, String fetchType, String payType,
                                   String insuranceRatio, String bespokeSpec, String size_unit, String size_h, String size_w, String size_height, Bundle bundle) {
        // Shown before the call, so a reply that comes back during the call dismisses an open
        // dialog rather than one not yet shown.
        progressDialog.show();
        model.submitOTruckHandle(waybillNumber, cargoName, cargoNature, amount, boundType, packingType,
            unitPrice, truckBatchNumber, licensePlate, waybillBalanceId, size, supplier, company,
            declaredPrice, fetchType, payType, insuranceRatio, bespokeSpec, size_unit, size_h, size_w, size_height, bundle, this);
    }
}
