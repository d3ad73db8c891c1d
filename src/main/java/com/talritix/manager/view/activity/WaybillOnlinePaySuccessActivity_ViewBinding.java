/*
 * Binds the success screen's total and description text views and its sure button with
 * ButterKnife, and sends button taps to clickSure. unbind undoes this once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

public class WaybillOnlinePaySuccessActivity_ViewBinding implements Unbinder {
    private WaybillOnlinePaySuccessActivity target;

    private View viewSure;

    @UiThread
    public WaybillOnlinePaySuccessActivity_ViewBinding(WaybillOnlinePaySuccessActivity target) {
        // The decor view is the search root, so all three ids must be in the inflated layout or
        // binding throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillOnlinePaySuccessActivity_ViewBinding(final WaybillOnlinePaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
        target.mTvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'mTvFeeDesc'", TextView.class);
        // The button is found once and then cast, because the same view fills mSure and also takes
        // the click listener.
        view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'clickSure'");
        target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSure();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillOnlinePaySuccessActivity target = this.target;
        // A repeated unbind throws rather than clearing released views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTotalFee = null;
        target.mTvFeeDesc = null;
        target.mSure = null;

        // Clearing the listener releases the view's hold on the activity.
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
