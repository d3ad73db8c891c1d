/*
 * Connects WaybillModifyVerifyActivity to its layout with ButterKnife. The constructor looks up
 * each required view by id, casts it and stores it in the activity's fields. It also wires the
 * confirm and reject buttons to clickConfirm and clickReject. unbind reverses this by clearing the
 * fields and listeners, and may be called at most once per binding.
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

import talritix.app.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class WaybillModifyVerifyActivity_ViewBinding implements Unbinder {
    private WaybillModifyVerifyActivity target;

    /**
     * Kept only so unbind can detach the click listeners, since the activity holds no field for
     * these two buttons.
     */
    private View viewConfirm;
    private View viewReject;

    @UiThread
    public WaybillModifyVerifyActivity_ViewBinding(WaybillModifyVerifyActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillModifyVerifyActivity_ViewBinding(final WaybillModifyVerifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.tvRequestTransactorName = Utils.findRequiredViewAsType(source, R.id.request_transactor_name, "field 'tvRequestTransactorName'", TextView.class);
        target.tvModifyReason = Utils.findRequiredViewAsType(source, R.id.modify_reason, "field 'tvModifyReason'", TextView.class);
        target.tvResponseStateDisp = Utils.findRequiredViewAsType(source, R.id.response_state_disp, "field 'tvResponseStateDisp'", TextView.class);
        target.tvResponseTime = Utils.findRequiredViewAsType(source, R.id.response_time, "field 'tvResponseTime'", TextView.class);
        target.tvRespondentCompanyName = Utils.findRequiredViewAsType(source, R.id.respondent_company_name, "field 'tvRespondentCompanyName'", TextView.class);
        target.tvResponseOpinion = Utils.findRequiredViewAsType(source, R.id.response_opinion, "field 'tvResponseOpinion'", TextView.class);
        target.lvModify = Utils.findRequiredViewAsType(source, R.id.modify_list, "field 'lvModify'", AutoHeightListView.class);
        target.llAuditOptions = Utils.findRequiredViewAsType(source, R.id.audit_options, "field 'llAuditOptions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'clickConfirm'");
        viewConfirm = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a fast double tap calls clickConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.reject, "method 'clickReject'");
        viewReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickReject();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillModifyVerifyActivity target = this.target;
        // A second unbind finds target already null and fails here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRequestTransactorName = null;
        target.tvModifyReason = null;
        target.tvResponseStateDisp = null;
        target.tvResponseTime = null;
        target.tvRespondentCompanyName = null;
        target.tvResponseOpinion = null;
        target.lvModify = null;
        target.llAuditOptions = null;

        // Removing the listeners drops their references to the activity, which the views would
        // otherwise keep alive.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewReject.setOnClickListener(null);
        viewReject = null;
    }
}
