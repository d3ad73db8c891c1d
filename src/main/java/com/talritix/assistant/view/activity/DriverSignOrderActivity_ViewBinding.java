/*
 * Binds the sign screen's inputs, photo grids and sections from a root view into
 * DriverSignOrderActivity, and wires the notify toggle to clickMsg and the sign button to
 * clickSign. The two clickable views are kept in fields so unbind can remove their listeners after
 * nulling the activity's fields. A missing view or a wrong type throws during lookup.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DriverSignOrderActivity_ViewBinding implements Unbinder {

    private DriverSignOrderActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View msgView;
    private View signView;

    @UiThread
    public DriverSignOrderActivity_ViewBinding(DriverSignOrderActivity target) {
        // Uses the window's decor view, so the layout must already be set, as onCreate does before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverSignOrderActivity_ViewBinding(final DriverSignOrderActivity target, View source) {
        this.target = target;

        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mEtSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'mEtSign'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mRecyclerSignView = Utils.findRequiredViewAsType(source, R.id.recycler_sign_view, "field 'mRecyclerSignView'", RecyclerView.class);
        target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
        target.mRecyclerReceiptView = Utils.findRequiredViewAsType(source, R.id.recycler_receipt_view, "field 'mRecyclerReceiptView'", RecyclerView.class);
        target.mLlReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'mLlReceipt'", LinearLayout.class);

        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg' and method 'clickMsg'");
        target.mTvMsg = Utils.castView(view, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        msgView = view;
        // Taps are debounced and forwarded to the activity, which flips msgChecked and redraws the
        // box.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMsg();
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_sign, "field 'mBtSign' and method 'clickSign'");
        target.mBtSign = Utils.castView(view, R.id.bt_sign, "field 'mBtSign'", Button.class);
        signView = view;
        // Debouncing matters most here: a repeated tap would call clickSign again, resetting
        // pendingUploads and starting a second upload chain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSign();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverSignOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of touching an activity that
        // is already unbound.
        this.target = null;

        target.mTvAmount = null;
        target.mEtSign = null;
        target.mEtRemark = null;
        target.mRecyclerSignView = null;
        target.mLlSign = null;
        target.mRecyclerReceiptView = null;
        target.mLlReceipt = null;
        target.mTvMsg = null;
        target.mBtSign = null;

        msgView.setOnClickListener(null);
        msgView = null;
        signView.setOnClickListener(null);
        signView = null;
    }
}
