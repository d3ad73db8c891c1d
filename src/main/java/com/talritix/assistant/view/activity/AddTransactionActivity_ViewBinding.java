/*
 * Binds an AddTransactionActivity to its views. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches click listeners that send taps on the
 * order row, the audit-point row and the submit button to order(), point() and submit(). unbind()
 * undoes this by nulling the activity fields and detaching the three listeners. It works once per
 * binding: a second call finds target already null and throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;

public class AddTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which is how a repeated unbind is detected and rejected.
   */
  private AddTransactionActivity target;

  /**
   * These three view references are kept only so unbind() can remove the click listeners attached
   * to them.
   */
  private View mOrderView;

  private View mAuditPointView;

  private View mSubmitView;

  @UiThread
  public AddTransactionActivity_ViewBinding(AddTransactionActivity target) {
    // With the decor view as the search root, every bound id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTransactionActivity_ViewBinding(final AddTransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string becomes the text of
    // that error. The view is then cast and stored before its listener is attached.
    view = Utils.findRequiredView(source, R.id.cott_add_transaction_order, "field 'cottOrder' and method 'order'");
    target.cottOrder = Utils.castView(view, R.id.cott_add_transaction_order, "field 'cottOrder'", CreateOrderTextText.class);
    mOrderView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // does not call order() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_add_transaction_audit_point, "field 'cottAuditPoint' and method 'point'");
    target.cottAuditPoint = Utils.castView(view, R.id.cott_add_transaction_audit_point, "field 'cottAuditPoint'", CreateOrderTextText.class);
    mAuditPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.point();
      }
    });
    // These fields only receive a reference and get no listener, so unbind() only has to null
    // them.
    target.etMoveCashreturn = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_cashreturn, "field 'etMoveCashreturn'", EditText.class);
    target.etMoveDiscount = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_discount, "field 'etMoveDiscount'", EditText.class);
    target.etMoveRebate = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_rebate, "field 'etMoveRebate'", EditText.class);
    target.etMovePayBilling = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_pay_billing, "field 'etMovePayBilling'", EditText.class);
    target.etMovePayMonthly = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_pay_monthly, "field 'etMovePayMonthly'", EditText.class);
    target.etMovePayOwed = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_pay_owed, "field 'etMovePayOwed'", EditText.class);
    target.etMovePayReceipt = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_pay_receipt, "field 'etMovePayReceipt'", EditText.class);
    target.etMovePayArrival = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_pay_arrival, "field 'etMovePayArrival'", EditText.class);
    target.etMovePayCredit = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_pay_credit, "field 'etMovePayCredit'", EditText.class);
    target.etMoveCoDelivery = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_co_delivery, "field 'etMoveCoDelivery'", EditText.class);
    target.etMovePayCoDelivery = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_pay_co_delivery, "field 'etMovePayCoDelivery'", EditText.class);
    target.etMoveCoDeliveryFee = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_co_delivery_fee, "field 'etMoveCoDeliveryFee'", EditText.class);
    target.etMoveCoPayAdv = Utils.findRequiredViewAsType(source, R.id.et_add_transaction_move_co_pay_adv, "field 'etMoveCoPayAdv'", EditText.class);
    target.cottCreaseReason = Utils.findRequiredViewAsType(source, R.id.cott_add_transaction_crease_reason, "field 'cottCreaseReason'", CreateOrderTextEdit.class);
    // The submit view is bound only for its click handler. The activity has no field for it, so
    // only mSubmitView keeps it for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add_move_submit, "method 'submit'");
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the unbound hierarchy.
    target.cottOrder = null;
    target.cottAuditPoint = null;
    target.etMoveCashreturn = null;
    target.etMoveDiscount = null;
    target.etMoveRebate = null;
    target.etMovePayBilling = null;
    target.etMovePayMonthly = null;
    target.etMovePayOwed = null;
    target.etMovePayReceipt = null;
    target.etMovePayArrival = null;
    target.etMovePayCredit = null;
    target.etMoveCoDelivery = null;
    target.etMovePayCoDelivery = null;
    target.etMoveCoDeliveryFee = null;
    target.etMoveCoPayAdv = null;
    target.cottCreaseReason = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    mOrderView.setOnClickListener(null);
    mOrderView = null;
    mAuditPointView.setOnClickListener(null);
    mAuditPointView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
