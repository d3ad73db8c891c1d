/*
 * Binds the filter screen's eight views into the activity and hooks the date view, both status
 * views and the search view to their handler methods; unbind clears the same set of fields and
 * listeners. The lookups throw when a required id is missing or has the wrong view type, so the
 * layout must contain every view listed here. The one-argument constructor searches the window's
 * decor view and needs the content view already set.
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

public class AgentFilterExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind checks it to reject a second call.
     */
    private AgentFilterExchangeActivity target;

    @UiThread
    public AgentFilterExchangeActivity_ViewBinding(AgentFilterExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentFilterExchangeActivity_ViewBinding(AgentFilterExchangeActivity target, View source) {
        this.target = target;

        target.mEtShipper = Utils.findRequiredViewAsType(source, R.id.et_shipper, "field 'mEtShipper'", EditText.class);
        // The same view backs both the mTvDate field and the date handler, so one lookup serves
        // both and the view is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'date'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        viewDate = view;
        // Debouncing drops a tap that arrives before the previous one has been handled, so a
        // double tap cannot open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.date();
            }
        });
        target.mEtBatch = Utils.findRequiredViewAsType(source, R.id.et_batch, "field 'mEtBatch'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_recovery_status, "field 'mTvRecoveryStatus' and method 'selectRecoveryStatus'");
        target.mTvRecoveryStatus = Utils.castView(view2, R.id.tv_recovery_status, "field 'mTvRecoveryStatus'", TextView.class);
        viewRecoveryStatus = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectRecoveryStatus();
            }
        });
        target.mLlEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'mLlEnd'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_sign_status, "field 'mTvSignStatus' and method 'selectSignStatus'");
        target.mTvSignStatus = Utils.castView(view3, R.id.tv_sign_status, "field 'mTvSignStatus'", TextView.class);
        viewSignStatus = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSignStatus();
            }
        });
        target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'search'");
        target.mTvSearch = Utils.castView(view4, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewSearch = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
    }

    /**
     * Clickable views are kept only so that unbind can detach their listeners; the views bound
     * only to fields need no such reference.
     */
    private View viewDate;

    private View viewRecoveryStatus;

    private View viewSignStatus;

    private View viewSearch;

    @Override
    @CallSuper
    public void unbind() {
        AgentFilterExchangeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtShipper = null;
        target.mTvDate = null;
        target.mEtBatch = null;
        target.mTvRecoveryStatus = null;
        target.mLlEnd = null;
        target.mTvSignStatus = null;
        target.mLlStatus = null;
        target.mTvSearch = null;

        // The listeners capture the activity, so removing them is what stops the views from
        // holding it after unbind.
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewRecoveryStatus.setOnClickListener(null);
        viewRecoveryStatus = null;
        viewSignStatus.setOnClickListener(null);
        viewSignStatus = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
