/*
 * Links the fields and click methods of LoanApplyInputDateActivity to views in its layout. The
 * constructor looks up each view by id and casts it to the field's type. For the four clickable
 * views it keeps a reference and sets a debouncing click listener that calls the matching activity
 * method. unbind reverses this by nulling the fields and removing the listeners. It clears target
 * first, so a second call throws.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.MoneyEditTextView;

public class LoanApplyInputDateActivity_ViewBinding implements Unbinder {
    private LoanApplyInputDateActivity target;
    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    private View viewEditAmount;
    private View viewTimeLimit;
    private View viewFirstTime;
    private View viewCommit;

    @UiThread
    public LoanApplyInputDateActivity_ViewBinding(LoanApplyInputDateActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanApplyInputDateActivity_ViewBinding(final LoanApplyInputDateActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
        // description names the field in that error.
        target.mEtMoneyAmount = (MoneyEditTextView) Utils.findRequiredViewAsType(source, R.id.et_money_amount, "field 'mEtMoneyAmount'", MoneyEditTextView.class);

        // The description names both the field and the click method, because one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.iv_edit_amount, "field 'mIvEditAmount' and method 'clickEditAmount'");
        target.mIvEditAmount = (ImageView) Utils.castView(view, R.id.iv_edit_amount, "field 'mIvEditAmount'", ImageView.class);
        viewEditAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEditAmount();
            }
        });
        target.mTvDesc = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_time_limit, "field 'mTvTimeLimit' and method 'clickTimeLimit'");
        target.mTvTimeLimit = (TextView) Utils.castView(view, R.id.tv_time_limit, "field 'mTvTimeLimit'", TextView.class);
        viewTimeLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTimeLimit();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_first_time, "field 'mTvFirstTime' and method 'clickFirstTime'");
        target.mTvFirstTime = (TextView) Utils.castView(view, R.id.tv_first_time, "field 'mTvFirstTime'", TextView.class);
        viewFirstTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFirstTime();
            }
        });
        target.mTvFirstHint = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_first_hint, "field 'mTvFirstHint'", TextView.class);
        target.mLlRoot = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);

        // The commit view has no field, only a click binding.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'clickCommit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCommit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanApplyInputDateActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtMoneyAmount = null;
        target.mIvEditAmount = null;
        target.mTvDesc = null;
        target.mTvTimeLimit = null;
        target.mTvFirstTime = null;
        target.mTvFirstHint = null;
        target.mLlRoot = null;

        this.viewEditAmount.setOnClickListener(null);
        this.viewEditAmount = null;
        this.viewTimeLimit.setOnClickListener(null);
        this.viewTimeLimit = null;
        this.viewFirstTime.setOnClickListener(null);
        this.viewFirstTime = null;
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
    }
}
