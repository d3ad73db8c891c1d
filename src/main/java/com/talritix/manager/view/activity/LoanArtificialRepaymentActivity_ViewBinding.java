/*
 * Finds the activity's four annotated views in a root view and assigns them to its fields; unbind
 * clears those fields again and can run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanArtificialRepaymentActivity_ViewBinding implements Unbinder {
  private LoanArtificialRepaymentActivity target;

  @UiThread
  public LoanArtificialRepaymentActivity_ViewBinding(LoanArtificialRepaymentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanArtificialRepaymentActivity_ViewBinding(LoanArtificialRepaymentActivity target,
      View source) {
    this.target = target;

    // Fails at once with the quoted field name if the id is absent or the view is of another type.
    target.tvProcessHint = Utils.findRequiredViewAsType(source, R.id.tv_process_hint, "field 'tvProcessHint'", TextView.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.bankCardInfo = Utils.findRequiredViewAsType(source, R.id.bank_card_info, "field 'bankCardInfo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanArtificialRepaymentActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProcessHint = null;
    target.moneyTitle = null;
    target.tvMoney = null;
    target.bankCardInfo = null;
  }
}
