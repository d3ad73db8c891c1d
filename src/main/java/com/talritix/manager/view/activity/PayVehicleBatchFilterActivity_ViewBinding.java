/*
 * Connects the views of PayVehicleBatchFilterActivity's layout to its fields and sends clicks on
 * the driver, time and filter views to chooseDriver, chooseTime and filter. The constructor fills
 * every field in one pass and keeps the three clickable views so that unbind can detach their
 * listeners. unbind then clears every field, and a second call throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class PayVehicleBatchFilterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private PayVehicleBatchFilterActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewDriver;
    private View viewTime;
    private View viewFilter;

    @UiThread
    public PayVehicleBatchFilterActivity_ViewBinding(PayVehicleBatchFilterActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayVehicleBatchFilterActivity_ViewBinding(final PayVehicleBatchFilterActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the description, which the lookup uses in its error when
        // the view is absent or of another type.
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'tvBatch'", EditCancelText.class);
        // One lookup serves both the tvDriver field and the chooseDriver click handler.
        View view = Utils.findRequiredView(source, R.id.driver, "field 'tvDriver' and method 'chooseDriver'");
        target.tvDriver = Utils.castView(view, R.id.driver, "field 'tvDriver'", TextView.class);
        viewDriver = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the chooser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseDriver();
            }
        });
        target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'tvTimeLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time, "field 'tvTime' and method 'chooseTime'");
        target.tvTime = Utils.castView(view, R.id.time, "field 'tvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseTime();
            }
        });

        target.vFreightTypeSplit = Utils.findRequiredView(source, R.id.freight_type_split, "field 'vFreightTypeSplit'");
        target.llFreightType = Utils.findRequiredViewAsType(source, R.id.freight_type_fragment, "field 'llFreightType'", LinearLayout.class);
        target.spFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'spFreight'", Spinner.class);
        target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'tvVehicleNum'", EditCancelText.class);

        target.vReceiptSplit = Utils.findRequiredView(source, R.id.receipt_split, "field 'vReceiptSplit'");
        target.llReceipt = Utils.findRequiredViewAsType(source, R.id.receipt_fragment, "field 'llReceipt'", LinearLayout.class);
        target.spSettleStatus = Utils.findRequiredViewAsType(source, R.id.settle_status, "field 'spSettleStatus'", Spinner.class);
        target.spReceiptStatus = Utils.findRequiredViewAsType(source, R.id.receipt_status, "field 'spReceiptStatus'", Spinner.class);

        // The filter view is bound to a method only, with no activity field, so afterwards it can
        // be reached only through viewFilter.
        view = Utils.findRequiredView(source, R.id.filter, "method 'filter'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before anything else, so a second unbind fails here with a clear
        // message rather than later on the already-cleared listener views.
        PayVehicleBatchFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBatch = null;
        target.tvDriver = null;
        target.tvTimeLabel = null;
        target.tvTime = null;

        target.vFreightTypeSplit = null;
        target.llFreightType = null;
        target.spFreight = null;
        target.tvVehicleNum = null;

        target.vReceiptSplit = null;
        target.llReceipt = null;
        target.spSettleStatus = null;
        target.spReceiptStatus = null;

        // Removing each listener drops its reference to the activity before the view reference
        // itself is released.
        viewDriver.setOnClickListener(null);
        viewDriver = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
