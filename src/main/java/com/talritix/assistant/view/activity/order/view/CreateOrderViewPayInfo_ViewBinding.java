/*
 * Connects a CreateOrderViewPayInfo to the views in its layout through ButterKnife. The
 * two-argument constructor looks up each required view under source by R.id and stores it in the
 * matching target field. It also attaches debounced click listeners that call the target's title()
 * and payMode(). unbind() reverses this by nulling every bound field and detaching both listeners,
 * and it can succeed only once per binding.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderViewPayInfo_ViewBinding implements Unbinder
{
    /**
     * Becomes null in unbind(); a later unbind() checks for that null to reject the call.
     */
    private CreateOrderViewPayInfo target;

    /**
     * Held here as well as in the target field, because unbind() nulls the target's fields before
     * it removes this listener.
     */
    private View titleView;
    private View payModeView;

    @UiThread
    public CreateOrderViewPayInfo_ViewBinding(CreateOrderViewPayInfo target)
    {
        // The target itself is the root that is searched, so its layout must already be inflated
        // when this runs.
        this(target, target);
    }

    @UiThread
    public CreateOrderViewPayInfo_ViewBinding(final CreateOrderViewPayInfo target, View source)
    {
        this.target = target;

        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
        // findRequiredView throws if the id is not found under source. The description names both
        // the field and the click method, so the error says what needed the view.
        View view = Utils.findRequiredView(source, R.id.coitti_title, "field 'mCoittiTitle' and method 'title'");
        target.mCoittiTitle = Utils.castView(view, R.id.coitti_title, "field 'mCoittiTitle'", CreateOrderImgTextTextImg.class);
        titleView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls
        // target.title() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.title();
            }
        });
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mCotePayBilling = Utils.findRequiredViewAsType(source, R.id.cote_pay_billing, "field 'mCotePayBilling'", CreateOrderTextEdit.class);
        // This reuses the local view variable: one lookup feeds both the mCottPayMode field and
        // the payMode() listener.
        view = Utils.findRequiredView(source, R.id.cott_pay_mode, "field 'mCottPayMode' and method 'payMode'");
        target.mCottPayMode = Utils.castView(view, R.id.cott_pay_mode, "field 'mCottPayMode'", CreateOrderTextText.class);
        payModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payMode();
            }
        });
        target.mCotePayArrival = Utils.findRequiredViewAsType(source, R.id.cote_pay_arrival, "field 'mCotePayArrival'", CreateOrderTextEdit.class);
        target.mCotePayMonthly = Utils.findRequiredViewAsType(source, R.id.cote_pay_monthly, "field 'mCotePayMonthly'", CreateOrderTextEdit.class);
        target.mCotePayReceipt = Utils.findRequiredViewAsType(source, R.id.cote_pay_receipt, "field 'mCotePayReceipt'", CreateOrderTextEdit.class);
        target.mCotePayOwed = Utils.findRequiredViewAsType(source, R.id.cote_pay_owed, "field 'mCotePayOwed'", CreateOrderTextEdit.class);
        target.mCotePayCoDelivery = Utils.findRequiredViewAsType(source, R.id.cote_pay_co_delivery, "field 'mCotePayCoDelivery'", CreateOrderTextEdit.class);
        target.mCotePayCredit = Utils.findRequiredViewAsType(source, R.id.cote_pay_credit, "field 'mCotePayCredit'", CreateOrderTextEdit.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CreateOrderViewPayInfo target = this.target;
        // A second unbind() fails here, before it would dereference listener fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestScrollView = null;
        target.mCoittiTitle = null;
        target.mLlContent = null;
        target.mCotePayBilling = null;
        target.mCottPayMode = null;
        target.mCotePayArrival = null;
        target.mCotePayMonthly = null;
        target.mCotePayReceipt = null;
        target.mCotePayOwed = null;
        target.mCotePayCoDelivery = null;
        target.mCotePayCredit = null;

        // Removing the listener drops the anonymous class's reference to target, which it captured
        // through the final constructor parameter.
        titleView.setOnClickListener(null);
        titleView = null;
        payModeView.setOnClickListener(null);
        payModeView = null;
    }
}
