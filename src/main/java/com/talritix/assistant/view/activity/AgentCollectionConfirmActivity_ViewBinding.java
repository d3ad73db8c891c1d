/*
 * Binds the confirm screen's views into fields of AgentCollectionConfirmActivity and wires its
 * counter-fee icon to modifyCounterFee, then undoes both in unbind. The constructor looks up each
 * required id under a root view and casts it to the field's type. ButterKnife's Utils throws if an
 * id is missing or has the wrong type, naming the field from the quoted description string. The
 * binding keeps the target and the clicked view so that unbind can clear the twelve fields and
 * detach the listener. unbind may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class AgentCollectionConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private AgentCollectionConfirmActivity target;

    /**
     * Kept only so unbind can remove the click listener from the icon.
     */
    private View counterFeeClickView;

    @UiThread
    public AgentCollectionConfirmActivity_ViewBinding(AgentCollectionConfirmActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // in place or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentCollectionConfirmActivity_ViewBinding(final AgentCollectionConfirmActivity target, View source) {
        this.target = target;

        target.mTvExchangeTicket = Utils.findRequiredViewAsType(source, R.id.tv_exchange_ticket, "field 'mTvExchangeTicket'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvAgentCollection = Utils.findRequiredViewAsType(source, R.id.tv_agent_collection, "field 'mTvAgentCollection'", TextView.class);
        target.mTvPaymentDeduction = Utils.findRequiredViewAsType(source, R.id.tv_payment_deduction, "field 'mTvPaymentDeduction'", TextView.class);
        target.mTvCounterFee = Utils.findRequiredViewAsType(source, R.id.tv_counter_fee, "field 'mTvCounterFee'", TextView.class);

        View view;

        // Looked up as a plain View first because the same view serves both the mIvCounterFee
        // field and the modifyCounterFee click binding.
        view = Utils.findRequiredView(source, R.id.iv_counter_fee, "field 'mIvCounterFee' and method 'modifyCounterFee'");
        target.mIvCounterFee = Utils.castView(view, R.id.iv_counter_fee, "field 'mIvCounterFee'", ImageView.class);
        counterFeeClickView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a
        // burst of taps reaches modifyCounterFee once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.modifyCounterFee();
            }
        });

        target.mEtPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'mEtPerson'", InstantAutoComplete.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
        target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgentCollectionConfirmActivity target = this.target;
        // A repeat call arrives here with target already null and fails fast instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvExchangeTicket = null;
        target.mTvTotal = null;
        target.mTvNumber = null;
        target.mTvAgentCollection = null;
        target.mTvPaymentDeduction = null;
        target.mTvCounterFee = null;
        target.mIvCounterFee = null;
        target.mEtPerson = null;
        target.mEtAccount = null;
        target.mEtBank = null;
        target.mEtIdNum = null;
        target.mEtPhone = null;

        // Detaching the listener drops the icon's reference back to the activity through the
        // anonymous class.
        counterFeeClickView.setOnClickListener(null);
        counterFeeClickView = null;
    }
}
