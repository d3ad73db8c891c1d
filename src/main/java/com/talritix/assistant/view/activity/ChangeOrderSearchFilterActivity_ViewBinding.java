/*
 * Connects ChangeOrderSearchFilterActivity to its layout. The constructor looks up each required
 * view, assigns the activity's fields, and attaches click listeners that call point, clickTime,
 * status and clickConfirm; unbind undoes all of this. The one-argument constructor searches the
 * window's decor view. view2 to view5 keep the clickable views so their listeners can be removed
 * later.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class ChangeOrderSearchFilterActivity_ViewBinding implements Unbinder {
    private ChangeOrderSearchFilterActivity target;

    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @UiThread
    public ChangeOrderSearchFilterActivity_ViewBinding(ChangeOrderSearchFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeOrderSearchFilterActivity_ViewBinding(final ChangeOrderSearchFilterActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when the layout lacks the id, so a missing view fails at
        // bind time rather than later.
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'point'");
        target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
        view2 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has moved on, so a
        // quick double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.point();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'clickTime'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTime();
            }
        });
        // iacPerson gets no click binding here; its touch listener is set in the activity's
        // initViews.
        target.iacPerson = Utils.findRequiredViewAsType(source, R.id.iac_person, "field 'iacPerson'", InstantAutoComplete.class);
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'status'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.status();
            }
        });
        // The confirm button has no field, only a listener, so view5 is the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'clickConfirm'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running again.
        ChangeOrderSearchFilterActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llStatus = null;
        target.etNumber = null;
        target.tvPoint = null;
        target.tvTime = null;
        target.iacPerson = null;
        target.tvStatus = null;

        // Listeners are detached before the references are dropped, so the views stop calling into
        // the activity.
        view2.setOnClickListener(null);
        this.view2 = null;
        view3.setOnClickListener(null);
        this.view3 = null;
        view4.setOnClickListener(null);
        this.view4 = null;
        view5.setOnClickListener(null);
        this.view5 = null;
    }
}
