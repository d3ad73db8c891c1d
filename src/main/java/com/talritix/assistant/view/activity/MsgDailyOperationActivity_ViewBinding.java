/*
 * Binds a MsgDailyOperationActivity's widgets and click handlers to views found by resource id,
 * and undoes that binding on request. The constructor stores the target and copies nineteen views
 * into the target's fields. It also attaches debounced click listeners to four more views, each
 * forwarding to one no-argument method of the activity. Those four views are kept in this object
 * so unbind can detach their listeners later. unbind may run only once: it clears the target
 * reference first, then nulls every field it set and removes every listener it attached.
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

public class MsgDailyOperationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is null after unbind, which is how a second unbind
     * is detected.
     */
    private MsgDailyOperationActivity target;

    /**
     * Views that received click listeners, held so unbind can remove those listeners; each is set
     * once in the binding constructor.
     */
    private View calendarView;
    private View incomeView;
    private View startView;
    private View warningView;

    @UiThread
    public MsgDailyOperationActivity_ViewBinding(MsgDailyOperationActivity target) {
        // Binds against the window's decor view, so lookups cover the activity's whole content;
        // the content must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgDailyOperationActivity_ViewBinding(final MsgDailyOperationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.tvIncomePrice = Utils.findRequiredViewAsType(source, R.id.tv_income_price, "field 'tvIncomePrice'", TextView.class);
        target.tvIncomeOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_income_order_count, "field 'tvIncomeOrderCount'", TextView.class);
        target.tvIncomeCollectionPrice = Utils.findRequiredViewAsType(source, R.id.tv_income_collection_price, "field 'tvIncomeCollectionPrice'", TextView.class);
        target.tvIncomeActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_income_total_price, "field 'tvIncomeActualPrice'", TextView.class);
        target.tvIncomeBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_income_back_price, "field 'tvIncomeBackPrice'", TextView.class);
        target.tvWarningStock = Utils.findRequiredViewAsType(source, R.id.tv_warning_stock, "field 'tvWarningStock'", TextView.class);
        target.tvWarningOnTheWay = Utils.findRequiredViewAsType(source, R.id.tv_warning_on_the_way, "field 'tvWarningOnTheWay'", TextView.class);
        target.tvWarningLoad = Utils.findRequiredViewAsType(source, R.id.tv_warning_load, "field 'tvWarningLoad'", TextView.class);
        target.tvWarningProfit = Utils.findRequiredViewAsType(source, R.id.tv_warning_profit, "field 'tvWarningProfit'", TextView.class);
        target.tvWarningModify = Utils.findRequiredViewAsType(source, R.id.tv_warning_modify, "field 'tvWarningModify'", TextView.class);
        target.tvStartProfitTotal = Utils.findRequiredViewAsType(source, R.id.tv_start_profit_total, "field 'tvStartProfitTotal'", TextView.class);
        target.tvStartAverageProfit = Utils.findRequiredViewAsType(source, R.id.tv_start_average_profit, "field 'tvStartAverageProfit'", TextView.class);
        target.tvStartCount = Utils.findRequiredViewAsType(source, R.id.tv_start_count, "field 'tvStartCount'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mLlSingleCompany = Utils.findRequiredViewAsType(source, R.id.ll_single_company, "field 'mLlSingleCompany'", LinearLayout.class);
        target.mTvMultiCompany = Utils.findRequiredViewAsType(source, R.id.tv_multi_company, "field 'mTvMultiCompany'", TextView.class);
        target.mLlMultiCompany = Utils.findRequiredViewAsType(source, R.id.ll_multi_company, "field 'mLlMultiCompany'", LinearLayout.class);
        // The same local is reused for each clickable view, so its value is copied to a field
        // before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'calendar'");
        calendarView = view;
        // The debouncing listener drops a click that arrives before the previous accepted click
        // has been re-enabled on the main thread, so near-simultaneous taps lead to one handler
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.calendar();
            }
        });
        // A click on this view calls the activity's income(); the start and warning views below
        // follow the same pattern.
        view = Utils.findRequiredView(source, R.id.ll_income_bg, "method 'income'");
        incomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.income();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_bg, "method 'start'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.start();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_warning_bg, "method 'warning'");
        warningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.warning();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        MsgDailyOperationActivity target = this.target;
        if (target == null) {
            // A second unbind throws here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the bound views be collected even if the activity object lives
        // on.
        target.mTvDay = null;
        target.mTvDate = null;
        target.tvIncomePrice = null;
        target.tvIncomeOrderCount = null;
        target.tvIncomeCollectionPrice = null;
        target.tvIncomeActualPrice = null;
        target.tvIncomeBackPrice = null;
        target.tvWarningStock = null;
        target.tvWarningOnTheWay = null;
        target.tvWarningLoad = null;
        target.tvWarningProfit = null;
        target.tvWarningModify = null;
        target.tvStartProfitTotal = null;
        target.tvStartAverageProfit = null;
        target.tvStartCount = null;
        target.mTvCompany = null;
        target.mLlSingleCompany = null;
        target.mTvMultiCompany = null;
        target.mLlMultiCompany = null;

        // The listener is removed before the reference is dropped; after this the anonymous
        // listeners, which hold the activity, are no longer reachable from the views.
        calendarView.setOnClickListener(null);
        calendarView = null;
        incomeView.setOnClickListener(null);
        incomeView = null;
        startView.setOnClickListener(null);
        startView = null;
        warningView.setOnClickListener(null);
        warningView = null;
    }
}
