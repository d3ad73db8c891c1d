/*
 * Binds the modify-time screen's views to the activity's fields and routes clicks on the time row
 * and the confirm button to the activity's handlers. The constructor looks up every view once and
 * stores the clickable ones, and unbind later clears the same fields and listeners in reverse.
 * Call unbind at most once per binding.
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

public class SettleWaybillModifyTimeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SettleWaybillModifyTimeActivity target;

    /**
     * The time row and confirm button are kept here only so unbind can remove their click
     * listeners.
     */
    private View llTimeView;
    private View confirmView;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    @UiThread
    public SettleWaybillModifyTimeActivity_ViewBinding(SettleWaybillModifyTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettleWaybillModifyTimeActivity_ViewBinding(final SettleWaybillModifyTimeActivity target, View source) {
        this.target = target;

        target.mEtSettleNo = Utils.findRequiredViewAsType(source, R.id.et_settle_no, "field 'mEtSettleNo'", EditText.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        View view;
        // The lookup throws if the layout has no view with this id, so a missing view fails at
        // bind time rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onMLlTimeClicked'");
        target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        llTimeView = view;
        // The debouncing listener drops a tap that comes right after another, so a quick double
        // tap opens the time picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onMTvConfirmClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTvConfirmClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettleWaybillModifyTimeActivity target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSettleNo = null;
        target.mTvDate = null;
        target.mLlTime = null;
        target.mTvConfirm = null;

        // Removes the listeners so the views no longer hold a reference to the activity through
        // the anonymous click handlers.
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
