/*
 * Binds the pay-mode screen's views to the activity's fields and sends taps on the pay-mode row to
 * onViewClicked. The constructor finds all views once and wires the single click listener, and
 * unbind clears those fields and removes the listener. A binding can be unbound only once; a
 * second call throws.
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

public class SettleWaybillOperatePayModeActivity_ViewBinding implements Unbinder {
    private SettleWaybillOperatePayModeActivity target;

    /**
     * Kept only so unbind can take the click listener off the pay-mode row.
     */
    private View payModeView;

    /**
     * Takes the window's decor view as the root to search for views.
     */
    @UiThread
    public SettleWaybillOperatePayModeActivity_ViewBinding(SettleWaybillOperatePayModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has another type, so a mismatched layout
     * fails while binding.
     */
    @UiThread
    public SettleWaybillOperatePayModeActivity_ViewBinding(final SettleWaybillOperatePayModeActivity target, View source) {
        this.target = target;

        target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
        View view;
        // The row is first found as a plain View so the same reference can be cast for the field
        // and kept for the listener.
        view = Utils.findRequiredView(source, R.id.ll_pay_mode, "field 'mLlPayMode' and method 'onViewClicked'");
        target.mLlPayMode = Utils.castView(view, R.id.ll_pay_mode, "field 'mLlPayMode'", LinearLayout.class);
        payModeView = view;
        // The debouncing listener ignores a tap that comes right after another, so a double tap
        // does not open two action sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The nine text fields below take no listeners, so unbind only has to set them back to
        // null.
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", EditText.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", EditText.class);
        target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", EditText.class);
        target.mTvAccountHolder = Utils.findRequiredViewAsType(source, R.id.tv_account_holder, "field 'mTvAccountHolder'", EditText.class);
        target.mTvCheque = Utils.findRequiredViewAsType(source, R.id.tv_cheque, "field 'mTvCheque'", EditText.class);
        target.mTvDraft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'mTvDraft'", EditText.class);
        target.mTvWc = Utils.findRequiredViewAsType(source, R.id.tv_wc, "field 'mTvWc'", EditText.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", EditText.class);
        target.mTvOilCard = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'mTvOilCard'", EditText.class);
    }

    /**
     * Clears every field this constructor set, so the activity no longer uses views from this
     * binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettleWaybillOperatePayModeActivity target = this.target;
        // target is cleared first, which makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPayMode = null;
        target.mLlPayMode = null;
        target.mTvAmount = null;
        target.mTvBankName = null;
        target.mTvBankCard = null;
        target.mTvAccountHolder = null;
        target.mTvCheque = null;
        target.mTvDraft = null;
        target.mTvWc = null;
        target.mTvAlipay = null;
        target.mTvOilCard = null;

        // Removing the listener drops the anonymous handler's reference to the activity.
        payModeView.setOnClickListener(null);
        payModeView = null;
    }
}
