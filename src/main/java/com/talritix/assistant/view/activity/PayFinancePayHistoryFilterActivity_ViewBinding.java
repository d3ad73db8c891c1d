/*
 * Binds a PayFinancePayHistoryFilterActivity's views and click handlers, then releases both. The
 * constructor finds each view by id; the time, bank and filter views are both fields and click
 * targets, while the payee icon only gets a click handler. Each click is forwarded to the matching
 * method on the activity through a debouncing listener. unbind nulls the fields, removes every
 * listener and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PayFinancePayHistoryFilterActivity_ViewBinding implements Unbinder {
    private PayFinancePayHistoryFilterActivity target;

    /**
     * These keep the clickable views so unbind can detach their listeners, including the payee
     * icon, which has no field on the activity.
     */
    private View viewTvTime;
    private View viewIvPayee;
    private View viewTvOpenBank;
    private View viewTvFilter;

    @UiThread
    public PayFinancePayHistoryFilterActivity_ViewBinding(PayFinancePayHistoryFilterActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayFinancePayHistoryFilterActivity_ViewBinding(final PayFinancePayHistoryFilterActivity target, View source) {
        this.target = target;

        View view;
        target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'mTimeLabel'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'clickTime'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTvTime = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been dispatched, so one tap does not run clickTime twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTime();
            }
        });
        target.mEtPayee = Utils.findRequiredViewAsType(source, R.id.et_payee, "field 'mEtPayee'", EditText.class);
        target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.act_card_num, "field 'mEtCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_open_bank, "field 'mTvOpenBank' and method 'clickOpenBank'");
        target.mTvOpenBank = Utils.castView(view, R.id.tv_open_bank, "field 'mTvOpenBank'", TextView.class);
        viewTvOpenBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOpenBank();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'clickFilter'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFilter();
            }
        });
        // Only a click is bound here, so the view is not cast to any type.
        view = Utils.findRequiredView(source, R.id.iv_payee, "method 'clickPayee'");
        viewIvPayee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPayee();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayFinancePayHistoryFilterActivity target = this.target;
        // A second call throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeLabel = null;
        target.mTvTime = null;
        target.mEtPayee = null;
        target.mEtCardNum = null;
        target.mTvOpenBank = null;
        target.mTvFilter = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it alive.
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvOpenBank.setOnClickListener(null);
        viewTvOpenBank = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
        viewIvPayee.setOnClickListener(null);
        viewIvPayee = null;
    }
}
