/*
 * Binds the three view fields of MsgAlertAddMonitorRouteActivity by id and clears them again on
 * unbind. The one-argument constructor looks the views up in the window's decor view, so the
 * content layout must already be set. Each lookup fails if the view is missing or has another
 * type, and the error names the field.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class MsgAlertAddMonitorRouteActivity_ViewBinding implements Unbinder {
    private MsgAlertAddMonitorRouteActivity target;

    @UiThread
    public MsgAlertAddMonitorRouteActivity_ViewBinding(MsgAlertAddMonitorRouteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgAlertAddMonitorRouteActivity_ViewBinding(MsgAlertAddMonitorRouteActivity target, View source) {
        this.target = target;

        target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
        target.spEndCity = Utils.findRequiredViewAsType(source, R.id.sp_end_city, "field 'spEndCity'", Spinner.class);
        target.iacHour = Utils.findRequiredViewAsType(source, R.id.iac_hour, "field 'iacHour'", InstantAutoComplete.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgAlertAddMonitorRouteActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartCity = null;
        target.spEndCity = null;
        target.iacHour = null;
    }
}
