/*
 * Connects views from a WaybillTrackFragment layout to the fragment's fields and attaches two
 * click handlers, then reverses all of it in unbind. The constructor looks up each required view
 * in source. It stores the two clickable views in its own fields so that unbind can detach their
 * listeners later. unbind may run only once per binding and leaves the fragment's view fields
 * null.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WaybillTrackFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the "still bound" flag: it is non-null from construction until the first unbind.
     */
    private WaybillTrackFragment target;

    /**
     * Kept so that unbind can remove the click listener from the add_img view after the fragment's
     * field is cleared.
     */
    private View viewAddImg;
    private View viewAdd;

    @UiThread
    public WaybillTrackFragment_ViewBinding(final WaybillTrackFragment target, View source) {
        this.target = target;

        target.mWaybillStatus = Utils.findRequiredViewAsType(source, R.id.waybill_status, "field 'mWaybillStatus'", TextView.class);
        target.mVehicleNone = Utils.findRequiredViewAsType(source, R.id.vehicle_none, "field 'mVehicleNone'", LinearLayout.class);
        target.mBatch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'mBatch'", TextView.class);
        target.mVehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'mVehicleNum'", TextView.class);
        target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'mDriverName'", TextView.class);
        target.mDriverTel = Utils.findRequiredViewAsType(source, R.id.driver_tel, "field 'mDriverTel'", TextView.class);
        target.mDriverTelFragment = Utils.findRequiredViewAsType(source, R.id.driver_tel_fragment, "field 'mDriverTelFragment'", LinearLayout.class);
        target.mVehicleInfo = Utils.findRequiredViewAsType(source, R.id.vehicle_info, "field 'mVehicleInfo'", LinearLayout.class);
        target.mLlFootmarkPanel = Utils.findRequiredViewAsType(source, R.id.footmark_panel, "field 'mLlFootmarkPanel'", LinearLayout.class);
        target.mTvTrace = Utils.findRequiredViewAsType(source, R.id.trace, "field 'mTvTrace'", TextView.class);
        // add_img is both a field and a click target, so it is looked up once as a plain View and
        // then cast, which avoids a second lookup.
        viewAddImg = Utils.findRequiredView(source, R.id.add_img, "field 'mTvAddImg' and method 'addFootMarkImg'");
        target.mTvAddImg = Utils.castView(viewAddImg, R.id.add_img, "field 'mTvAddImg'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap calls
        // addFootMarkImg once.
        viewAddImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.addFootMarkImg();
            }
        });
        viewAdd = Utils.findRequiredView(source, R.id.add, "method 'addFootMark'");
        viewAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.addFootMark();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillTrackFragment target = this.target;
        // A second call finds target already null and fails here instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so any re-entry during the rest of unbind also
        // hits the check above.
        this.target = null;

        target.mWaybillStatus = null;
        target.mVehicleNone = null;
        target.mBatch = null;
        target.mVehicleNum = null;
        target.mDriverName = null;
        target.mDriverTel = null;
        target.mDriverTelFragment = null;
        target.mVehicleInfo = null;
        target.mLlFootmarkPanel = null;
        target.mTvTrace = null;
        target.mTvAddImg = null;

        // The anonymous listeners capture the fragment, so detaching them stops the views from
        // holding it after unbind.
        viewAddImg.setOnClickListener(null);
        viewAddImg = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
