/*
 * Connects a WaybillFootmarkFragment to its page view: the constructor finds each required view by
 * id under the given root and stores it in the fragment's @BindView fields, and unbind() sets them
 * back to null. No listeners are set here; the fragment attaches its own click handlers in
 * showOrder and initPageLayout.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class WaybillFootmarkFragment_ViewBinding implements Unbinder {
    private WaybillFootmarkFragment target;

    @UiThread
    public WaybillFootmarkFragment_ViewBinding(WaybillFootmarkFragment target, View source) {
        // The root is the page inflated in initPageLayout, so these ids must be in that layout
        // rather than the footer, or the lookups throw.
        this.target = target;

        target.tvWaybillStatus = Utils.findRequiredViewAsType(source, R.id.waybill_status, "field 'tvWaybillStatus'", TextView.class);
        target.llVN = Utils.findRequiredViewAsType(source, R.id.vehicle_none, "field 'llVN'", LinearLayout.class);
        target.llVInfo = Utils.findRequiredViewAsType(source, R.id.vehicle_info, "field 'llVInfo'", LinearLayout.class);
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'tvBatch'", TextView.class);
        target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'tvVehicleNum'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'tvDriverName'", TextView.class);
        target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.driver_tel, "field 'tvDriverTel'", TextView.class);
        target.tvDriverFragment = Utils.findRequiredViewAsType(source, R.id.driver_tel_fragment, "field 'tvDriverFragment'", LinearLayout.class);
        // The list must be an AutoHeightListView; any other type fails the cast, and the error
        // gives the quoted field name.
        target.mFootmarkListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mFootmarkListView'", AutoHeightListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillFootmarkFragment target = this.target;
        // Clearing target first makes a second unbind() throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWaybillStatus = null;
        target.llVN = null;
        target.llVInfo = null;
        target.tvBatch = null;
        target.tvVehicleNum = null;
        target.tvDriverName = null;
        target.tvDriverTel = null;
        target.tvDriverFragment = null;
        target.mFootmarkListView = null;
    }
}
