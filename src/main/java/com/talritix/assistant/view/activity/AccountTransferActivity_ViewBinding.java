/*
 * Binds AccountTransferActivity's annotated fields to views found in the given root view and
 * routes clicks on five of them to the activity's handler methods through debouncing listeners.
 * The views that get a listener are kept in fields so that unbind can remove the listeners; unbind
 * also nulls the activity's view fields and may run only once.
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
import com.talritix.assistant.view.widget.SugLayout;

public class AccountTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private AccountTransferActivity target;

    /**
     * These five views hold click listeners, which unbind must remove.
     */
    private View viewNetView;

    private View btnCommitView;

    private View viewAccountView;

    private View viewRoutePayView;

    private View viewRouteReceiveView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set, as
     * onCreate does before ButterKnife.bind.
     */
    @UiThread
    public AccountTransferActivity_ViewBinding(AccountTransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountTransferActivity_ViewBinding(final AccountTransferActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing; the description string names the field and
        // method for that failure message.
        view = Utils.findRequiredView(source, R.id.view_net, "field 'mViewNet' and method 'onMViewNetClicked'");
        target.mViewNet = Utils.castView(view, R.id.view_net, "field 'mViewNet'", SugLayout.class);
        viewNetView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap opens the
        // picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMViewNetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_account, "field 'mViewAccount' and method 'onMViewAccountClicked'");
        target.mViewAccount = Utils.castView(view, R.id.view_account, "field 'mViewAccount'", SugLayout.class);
        viewAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMViewAccountClicked();
            }
        });
        // The amount field and both route rows are bound without a click handler, so they have no
        // stored view field.
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        target.mLlRoutePay = Utils.findRequiredViewAsType(source, R.id.ll_route_pay, "field 'mLlRoutePay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_route_pay, "field 'mViewRoutePay' and method 'onMViewRoutePayClicked'");
        target.mViewRoutePay = Utils.castView(view, R.id.view_route_pay, "field 'mViewRoutePay'", SugLayout.class);
        viewRoutePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMViewRoutePayClicked();
            }
        });
        target.mLlRouteReceive = Utils.findRequiredViewAsType(source, R.id.ll_route_receive, "field 'mLlRouteReceive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_route_receive, "field 'mViewRouteReceive' and method 'onMViewRouteReceiveClicked'");
        target.mViewRouteReceive = Utils.castView(view, R.id.view_route_receive, "field 'mViewRouteReceive'", SugLayout.class);
        viewRouteReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMViewRouteReceiveClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountTransferActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mViewNet = null;
        target.mBtnCommit = null;
        target.mViewAccount = null;
        target.mEtMoney = null;
        target.mLlRoutePay = null;
        target.mViewRoutePay = null;
        target.mLlRouteReceive = null;
        target.mViewRouteReceive = null;

        // Removing the listeners drops the anonymous classes that refer to the activity, so the
        // views no longer reference it.
        viewNetView.setOnClickListener(null);
        viewNetView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        viewAccountView.setOnClickListener(null);
        viewAccountView = null;
        viewRoutePayView.setOnClickListener(null);
        viewRoutePayView = null;
        viewRouteReceiveView.setOnClickListener(null);
        viewRouteReceiveView = null;
    }
}
