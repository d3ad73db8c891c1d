/*
 * Attaches the bank GridView of AccountBankListActivity to its layout view, and clears it on
 * unbind. The one-argument constructor searches the activity's window decor view. The two-argument
 * form accepts any view that contains R.id.gv_bank.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountBankListActivity_ViewBinding implements Unbinder {
  private AccountBankListActivity target;

  @UiThread
  public AccountBankListActivity_ViewBinding(AccountBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBankListActivity_ViewBinding(AccountBankListActivity target, View source) {
    this.target = target;

    // Throws if gv_bank is missing or is not a GridView, and names gvBank in the message.
    target.gvBank = Utils.findRequiredViewAsType(source, R.id.gv_bank, "field 'gvBank'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBankListActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvBank = null;
  }
}
