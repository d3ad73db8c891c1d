/*
 * Connects an AccountTradeDetailActivity to its views. The constructor looks up two RecyclerViews,
 * a TextView, a plain View and a LinearLayout in the given root, stores them in the activity's
 * fields, and routes the TextView's clicks to onclickDetail through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. unbind clears those fields and removes the click listener, and may run only
 * once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountTradeDetailActivity_ViewBinding implements Unbinder {
    private AccountTradeDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View viewTvDetail;

    @UiThread
    public AccountTradeDetailActivity_ViewBinding(AccountTradeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountTradeDetailActivity_ViewBinding(final AccountTradeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mRlBase = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'mRlBase'", RecyclerView.class);
        target.mRlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'mRlDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onclickDetail'");
        target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        viewTvDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickDetail();
            }
        });
        target.mLineMargin = Utils.findRequiredView(source, R.id.view_line, "field 'mLineMargin'");
        target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountTradeDetailActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBase = null;
        target.mRlDetail = null;
        target.mTvDetail = null;
        target.mLineMargin = null;
        target.mLlDetail = null;

        viewTvDetail.setOnClickListener(null);
        viewTvDetail = null;
    }
}
