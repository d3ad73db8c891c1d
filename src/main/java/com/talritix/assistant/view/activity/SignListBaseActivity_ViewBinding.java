/*
 * Binds the sign-list screen's views to fields of SignListBaseActivity and routes taps on five of
 * them to its handler methods, then undoes all of it in unbind. The constructor finds each view by
 * id in the given root, casts it to the field's type and stores it on the target. It also keeps
 * the five clickable views here so unbind can detach their listeners. unbind may be called only
 * once; after it, neither the activity fields nor these stored views hold references.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SignListBaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SignListBaseActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own field holds the same
     * view, cast to its type.
     */
    private View searchBarView;
    private View sortBtnView;
    private View selectAllBtnView;
    private View actionBtnView;
    private View switchModeView;

    @UiThread
    public SignListBaseActivity_ViewBinding(SignListBaseActivity target) {
        // Uses the window's decor view as the root, so each id is searched in the whole activity
        // layout. Call this only after the content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignListBaseActivity_ViewBinding(final SignListBaseActivity target, View source) {
        this.target = target;

        View view;
        target.mTvSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_search_btn, "field 'mTvSearchBtn'", TextView.class);
        // The description string goes into the error message if the id is missing, naming both the
        // field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.fl_search_bar, "field 'mFlSearchBar' and method 'clickSearch'");
        target.mFlSearchBar = Utils.castView(view, R.id.fl_search_bar, "field 'mFlSearchBar'", FrameLayout.class);
        searchBarView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
        // handled, so a fast double tap calls clickSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_btn, "field 'mTvSortBtn' and method 'clickSort'");
        target.mTvSortBtn = Utils.castView(view, R.id.tv_sort_btn, "field 'mTvSortBtn'", TextView.class);
        sortBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSort();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_all_btn, "field 'mIvSelectAllBtn' and method 'clickSelectAll'");
        target.mIvSelectAllBtn = Utils.castView(view, R.id.iv_select_all_btn, "field 'mIvSelectAllBtn'", ImageView.class);
        selectAllBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSelectAll();
            }
        });
        // These views get no listener, so no reference to them is kept here for unbind.
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        target.mTvTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_total_order_count, "field 'mTvTotalOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_action_btn, "field 'mTvActionBtn' and method 'clickActionBtn'");
        target.mTvActionBtn = Utils.castView(view, R.id.tv_action_btn, "field 'mTvActionBtn'", TextView.class);
        actionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickActionBtn();
            }
        });
        target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
        target.mTvSwitchMode = Utils.findRequiredViewAsType(source, R.id.tv_switch_mode, "field 'mTvSwitchMode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_switch_mode, "field 'mLlSwitchMode' and method 'clickSwitchMode'");
        target.mLlSwitchMode = Utils.castView(view, R.id.ll_switch_mode, "field 'mLlSwitchMode'", LinearLayout.class);
        switchModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSwitchMode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignListBaseActivity target = this.target;
        // A second call throws instead of passing silently, because target was already set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSearchBtn = null;
        target.mFlSearchBar = null;
        target.mTvSortBtn = null;
        target.mIvSelectAllBtn = null;
        target.mTvTotalMoney = null;
        target.mTvTotalOrderCount = null;
        target.mTvActionBtn = null;
        target.mLlBottomBar = null;
        target.mTvSwitchMode = null;
        target.mLlSwitchMode = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        sortBtnView.setOnClickListener(null);
        sortBtnView = null;
        selectAllBtnView.setOnClickListener(null);
        selectAllBtnView = null;
        actionBtnView.setOnClickListener(null);
        actionBtnView = null;
        switchModeView.setOnClickListener(null);
        switchModeView = null;
    }
}
