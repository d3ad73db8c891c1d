/*
 * Wires LoanInstallmentDetailActivity's annotated fields and its repay click handler to views
 * found under a root view, and undoes that wiring on unbind. The one-argument constructor uses the
 * window's decor view as the root. The repay view gets a debouncing listener that calls
 * clickRePay. unbind may run once only: a second call throws, and it nulls the fields and removes
 * the listener that holds the activity.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.resource.R;

public class LoanInstallmentDetailActivity_ViewBinding implements Unbinder {
  private LoanInstallmentDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewRepay;

  @UiThread
  public LoanInstallmentDetailActivity_ViewBinding(LoanInstallmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanInstallmentDetailActivity_ViewBinding(final LoanInstallmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is absent or the view
    // has another type.
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'tvMoney'", TextView.class);
    target.llInstallmentBottom = Utils.findRequiredViewAsType(source, R.id.installment_bottom, "field 'llInstallmentBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.repay, "method 'clickRePay'");
    viewRepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRePay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanInstallmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelectAll = null;
    target.tvMoney = null;
    target.llInstallmentBottom = null;

    viewRepay.setOnClickListener(null);
    viewRepay = null;
  }
}
