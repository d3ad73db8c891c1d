/*
 * Binds WaybillOnlinePayQrActivity's toolbar, QR image, total, fee description and select-fee
 * button from its layout with ButterKnife. Taps on the button are routed to clickSelectFee, and
 * unbind clears all of it once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

public class WaybillOnlinePayQrActivity_ViewBinding implements Unbinder {
    private WaybillOnlinePayQrActivity target;

    private View viewSelectFeeItemBtn;

    @UiThread
    public WaybillOnlinePayQrActivity_ViewBinding(WaybillOnlinePayQrActivity target) {
        // Searches the window's decor view, so the layout set in onCreate must already be in place
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillOnlinePayQrActivity_ViewBinding(final WaybillOnlinePayQrActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvCollectionQr = Utils.findRequiredViewAsType(source, R.id.iv_collection_qr, "field 'mIvCollectionQr'", ImageView.class);
        target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
        // The select-fee view is both a field and a click target, so it is found once and then
        // cast, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_select_fee_item_btn, "field 'mTvSelectFeeItemBtn' and method 'clickSelectFee'");
        target.mTvSelectFeeItemBtn = Utils.castView(view, R.id.tv_select_fee_item_btn, "field 'mTvSelectFeeItemBtn'", TextView.class);
        viewSelectFeeItemBtn = view;
        // Debouncing stops a rapid double tap from running clickSelectFee twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSelectFee();
            }
        });
        target.mTvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'mTvFeeDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillOnlinePayQrActivity target = this.target;
        // Calling unbind again fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvCollectionQr = null;
        target.mTvTotalFee = null;
        target.mTvSelectFeeItemBtn = null;
        target.mTvFeeDesc = null;

        // Detaching the listener drops the view's reference to the activity.
        viewSelectFeeItemBtn.setOnClickListener(null);
        viewSelectFeeItemBtn = null;
    }
}
