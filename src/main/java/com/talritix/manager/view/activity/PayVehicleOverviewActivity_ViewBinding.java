/*
 * Connects PayVehicleOverviewActivity's annotated fields to views found by id and wires the branch
 * label's click to the activity's onClick; unbind reverses both. ButterKnife.bind(activity)
 * creates it with the activity as target, and it only works after the activity's layout is set.
 * The fields and onClick are package-private in the activity, which lets this class in the same
 * package assign and call them.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PayVehicleOverviewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it to detect a repeated unbind.
     */
    private PayVehicleOverviewActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View childNetpointView;

    @UiThread
    public PayVehicleOverviewActivity_ViewBinding(PayVehicleOverviewActivity target) {
        // Searches the whole window from the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayVehicleOverviewActivity_ViewBinding(final PayVehicleOverviewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and names
        // the field in the message.
        target.llPayArtery = Utils.findRequiredViewAsType(source, R.id.pay_artery, "field 'llPayArtery'", LinearLayout.class);
        target.llPayDelivery = Utils.findRequiredViewAsType(source, R.id.pay_delivery, "field 'llPayDelivery'", LinearLayout.class);
        target.llPayPickUp = Utils.findRequiredViewAsType(source, R.id.pay_pick_up, "field 'llPayPickUp'", LinearLayout.class);
        // The label is found once, cast to TextView for the field and reused as the click target.
        view = Utils.findRequiredView(source, R.id.child_netpoint, "field 'childNetpoint' and method 'onClick'");
        target.childNetpoint = Utils.castView(view, R.id.child_netpoint, "field 'childNetpoint'", TextView.class);
        childNetpointView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the current one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.childNetpointLy = Utils.findRequiredViewAsType(source, R.id.child_netpoint_ly, "field 'childNetpointLy'", LinearLayout.class);
        target.payVehicle = Utils.findRequiredViewAsType(source, R.id.pay_vehicle, "field 'payVehicle'", LinearLayout.class);
        target.payArteryNo = Utils.findRequiredViewAsType(source, R.id.pay_artery_no, "field 'payArteryNo'", LinearLayout.class);
        target.payDeliveryNo = Utils.findRequiredViewAsType(source, R.id.pay_delivery_no, "field 'payDeliveryNo'", LinearLayout.class);
        target.payPickUpNo = Utils.findRequiredViewAsType(source, R.id.pay_pick_up_no, "field 'payPickUpNo'", LinearLayout.class);
        target.payVehicleNo = Utils.findRequiredViewAsType(source, R.id.pay_vehicle_no, "field 'payVehicleNo'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PayVehicleOverviewActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity after unbind.
        target.llPayArtery = null;
        target.llPayDelivery = null;
        target.llPayPickUp = null;
        target.childNetpoint = null;
        target.childNetpointLy = null;
        target.payVehicle = null;
        target.payArteryNo = null;
        target.payDeliveryNo = null;
        target.payPickUpNo = null;
        target.payVehicleNo = null;
        target.tvHint = null;

        // The listener captures target, so it is removed before the reference is dropped.
        childNetpointView.setOnClickListener(null);
        childNetpointView = null;
    }
}
