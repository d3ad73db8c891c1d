/*
 * Finds the activity's three action buttons and its operate panel in a root view and stores them
 * in the activity's fields; unbind later nulls them. Each lookup fails with an exception when a
 * view is missing or is of another type.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DriverDeliveryOrPickBatchDetailActivity_ViewBinding implements Unbinder {

    private DriverDeliveryOrPickBatchDetailActivity target;

    @UiThread
    public DriverDeliveryOrPickBatchDetailActivity_ViewBinding(DriverDeliveryOrPickBatchDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view has to be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverDeliveryOrPickBatchDetailActivity_ViewBinding(DriverDeliveryOrPickBatchDetailActivity target, View source) {
        this.target = target;

        // Field names follow screen position, not the ids: the left button is btn_print_pickup,
        // the middle one btn_sign and the right one btn_collection.
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_print_pickup, "field 'mBtnLeft'", Button.class);
        target.mBtnMid = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'mBtnMid'", Button.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'mBtnRight'", Button.class);
        target.mOperatePanel = Utils.findRequiredViewAsType(source, R.id.operatePanel, "field 'mOperatePanel'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverDeliveryOrPickBatchDetailActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnLeft = null;
        target.mBtnMid = null;
        target.mBtnRight = null;
        target.mOperatePanel = null;
    }
}
