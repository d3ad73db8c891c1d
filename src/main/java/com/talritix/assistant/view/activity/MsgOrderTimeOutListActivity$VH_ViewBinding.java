/*
 * Binds the nine TextViews of one timed-out waybill row to the fields of
 * MsgOrderTimeOutListActivity.VH, and clears them on unbind. Unlike the activity binding, there is
 * only the constructor that takes a source view, because a row holder has no window. The row view
 * passed in must hold every id used here.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgOrderTimeOutListActivity$VH_ViewBinding implements Unbinder {
    private MsgOrderTimeOutListActivity.VH target;

    @UiThread
    public MsgOrderTimeOutListActivity$VH_ViewBinding(MsgOrderTimeOutListActivity.VH target, View source) {
        this.target = target;

        // Each lookup searches only the row's own view tree. In a list with many inflated rows,
        // each holder therefore gets the views of its own row.
        target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
        target.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
        target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.overTime = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'overTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null. After unbind the holder's fields
        // are null and bindItem would fail on them.
        MsgOrderTimeOutListActivity.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waybill = null;
        target.time = null;
        target.fromCity = null;
        target.toCity = null;
        target.freight = null;
        target.consignor = null;
        target.consignee = null;
        target.info = null;
        target.overTime = null;
    }
}
