/*
 * Binds the collection-manage screen's views into fields of its activity and sends taps on two
 * rows to the activity's exchangeTicket and exchangeHistory handlers; unbind undoes every step.
 * The one-argument constructor binds against the window's decor view, so it must run after the
 * activity has set its content view, or the required lookups fail. The row views are kept in
 * fields so that unbind can detach their listeners.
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

public class AgentCollectionManageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the already-unbound marker, so a second unbind throws.
     */
    private AgentCollectionManageActivity target;

    @UiThread
    public AgentCollectionManageActivity_ViewBinding(AgentCollectionManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentCollectionManageActivity_ViewBinding(AgentCollectionManageActivity target, View source) {
        this.target = target;

        target.mTvExchangeTicket = Utils.findRequiredViewAsType(source, R.id.tv_exchange_ticket, "field 'mTvExchangeTicket'", TextView.class);
        // One lookup serves both the field and the click handler. findRequiredView throws when the
        // id is absent, and castView throws if the view is not a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.ll_exchange_ticket, "field 'mLlExchangeTicket' and method 'exchangeTicket'");
        target.mLlExchangeTicket = Utils.castView(view, R.id.ll_exchange_ticket, "field 'mLlExchangeTicket'", LinearLayout.class);
        viewExchangeTicket = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a double tap does not fire exchangeTicket twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exchangeTicket();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_exchange_history, "field 'mLlExchangeHistory' and method 'exchangeHistory'");
        target.mLlExchangeHistory = Utils.castView(view2, R.id.ll_exchange_history, "field 'mLlExchangeHistory'", LinearLayout.class);
        viewExchangeHistory = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exchangeHistory();
            }
        });
    }

    private View viewExchangeTicket;

    private View viewExchangeHistory;

    @Override
    @CallSuper
    public void unbind() {
        AgentCollectionManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvExchangeTicket = null;
        target.mLlExchangeTicket = null;
        target.mLlExchangeHistory = null;

        // The anonymous listeners capture the activity, so detaching them here is what stops the
        // views from holding it.
        viewExchangeTicket.setOnClickListener(null);
        viewExchangeTicket = null;
        viewExchangeHistory.setOnClickListener(null);
        viewExchangeHistory = null;
    }
}
