/*
 * Marks a vehicle as arrived, by batch id and type or by a code, once the user confirms in a
 * dialog, and reports completion or error text to the view. Each confirm method only builds and
 * shows the dialog. The model call runs from the positive button's click, under a progress dialog
 * that onComplete or onMessage dismisses. Cancelling closes the dialog with no request and no view
 * call.
 */
package com.talritix.manager.presenter.vehicle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.CommonVehicleCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.impl.CarModelImpl;

public class VehicleArrivalPresenter implements CommonVehicleCallbacks.Presenter,
    TextCallback {

    /**
     * Besides the progress dialog, this also builds the confirmation dialogs in both confirm
     * methods.
     */
    private Activity context;
    private CommonVehicleCallbacks.View view;
    private CommonVehicleCallbacks.Model model;

    private ProgressDialog progressDialog;

    public VehicleArrivalPresenter(Activity c, CommonVehicleCallbacks.View v) {
        context = c;
        view = v;

        model = new CarModelImpl();

        // Uses the task-in-progress text rather than the loading text.
        progressDialog = DialogHelper.createProgressDialog((Context) context,
            context.getString(R.string.task_doing));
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

    @Override
    public void confirmArrival(final String batchId, final String type) {
        // batchId and type are final so the click listener can read them when the user confirms,
        // which may be long after this method has returned.
        new DialogHelper(context)
            .setMessageContent("确定车辆已到达?")
            .setPositiveButton(context.getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog appears only after confirmation, so a cancelled
                        // prompt leaves nothing to dismiss.
                        progressDialog.show();
                        model.markCarArriveByType(batchId, type, VehicleArrivalPresenter.this);
                    }
                })
            .setNegativeButton(context.getString(R.string.cancel), null).show();
    }

    @Override
    public void confirmArrivalByCode(final String code) {

        new DialogHelper(context)
            .setMessageContent("确定车辆已到达?")
            .setPositiveButton(context.getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.show();
                        // Shares the prompt with confirmArrival but sends only the code, to
                        // loadStatsByName. Replies arrive on the same onComplete and onMessage.
                        model.loadStatsByName(code, VehicleArrivalPresenter.this);
                    }
                })
            .setNegativeButton(context.getString(R.string.cancel), null).show();
    }
}
