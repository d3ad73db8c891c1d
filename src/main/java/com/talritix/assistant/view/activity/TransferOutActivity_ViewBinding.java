/*
 * Fills TransferOutActivity's waybill, payment, freight and return fields from the layout by
 * resource id. It forwards clicks on the freight text and the submit control to
 * onTransFreightClicked and onSubmitClicked. The freight text is both a field and a click target,
 * while submit is only a click target, so its view is held here alone for cleanup. unbind() nulls
 * the nine fields and removes both listeners, and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MultiInput;

public class TransferOutActivity_ViewBinding implements Unbinder {
    private TransferOutActivity target;

    /**
     * These references are kept only so unbind() can detach the click listeners.
     */
    private View transFreightView;
    private View submitTransView;

    /**
     * Uses the window's decor view as the search root, so all ids must lie inside the activity's
     * content.
     */
    @UiThread
    public TransferOutActivity_ViewBinding(TransferOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any required id is missing from source, or a view has the wrong class, ButterKnife throws
     * during this constructor. The fields bound before that point stay set.
     */
    @UiThread
    public TransferOutActivity_ViewBinding(final TransferOutActivity target, View source) {
        this.target = target;

        View view;
        target.mTvWaybillNo = Utils.findRequiredViewAsType(source, R.id.waybill_no, "field 'mTvWaybillNo'", TextView.class);
        target.mTvWaybillPayArrival = Utils.findRequiredViewAsType(source, R.id.waybill_pay_arrival, "field 'mTvWaybillPayArrival'", TextView.class);
        target.mTvWaybillUnrecv = Utils.findRequiredViewAsType(source, R.id.waybill_unrecv, "field 'mTvWaybillUnrecv'", TextView.class);
        target.mMiPayInfo = Utils.findRequiredViewAsType(source, R.id.pay_info, "field 'mMiPayInfo'", MultiInput.class);
        target.mLlTransFreightFrame = Utils.findRequiredViewAsType(source, R.id.trans_freight_frame, "field 'mLlTransFreightFrame'", LinearLayout.class);
        // One lookup serves both the typed field and the listener, so mTvTransFreight and
        // transFreightView are the same view.
        view = Utils.findRequiredView(source, R.id.trans_freight, "field 'mTvTransFreight' and method 'onTransFreightClicked'");
        target.mTvTransFreight = Utils.castView(view, R.id.trans_freight, "field 'mTvTransFreight'", TextView.class);
        transFreightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTransFreightClicked();
            }
        });
        target.mMiFreightInfo = Utils.findRequiredViewAsType(source, R.id.freight_info, "field 'mMiFreightInfo'", MultiInput.class);
        target.mCbCheckTransSettleMoney = Utils.findRequiredViewAsType(source, R.id.check_trans_settle_money, "field 'mCbCheckTransSettleMoney'", CheckBox.class);
        target.mTvTransReturn = Utils.findRequiredViewAsType(source, R.id.trans_return, "field 'mTvTransReturn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_trans, "method 'onSubmitClicked'");
        submitTransView = view;
        // Debouncing drops further taps until the main thread resets the listener, so a quick
        // double tap on submit calls onSubmitClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOutActivity target = this.target;
        // A second unbind throws here rather than failing on the view fields below, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWaybillNo = null;
        target.mTvWaybillPayArrival = null;
        target.mTvWaybillUnrecv = null;
        target.mMiPayInfo = null;
        target.mLlTransFreightFrame = null;
        target.mTvTransFreight = null;
        target.mMiFreightInfo = null;
        target.mCbCheckTransSettleMoney = null;
        target.mTvTransReturn = null;

        transFreightView.setOnClickListener(null);
        transFreightView = null;
        submitTransView.setOnClickListener(null);
        submitTransView = null;
    }
}
