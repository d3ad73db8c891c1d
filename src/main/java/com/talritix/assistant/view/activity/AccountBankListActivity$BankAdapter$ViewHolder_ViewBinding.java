/*
 * Attaches the label and icon views of one bank grid cell to a BankAdapter ViewHolder, and
 * detaches them on unbind. Only a constructor taking an explicit source view exists, because the
 * holder binds to a cell view it is handed rather than to a window.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountBankListActivity$BankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountBankListActivity.BankAdapter.ViewHolder target;

  @UiThread
  public AccountBankListActivity$BankAdapter$ViewHolder_ViewBinding(AccountBankListActivity.BankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups search only the cell passed to ViewHolder's constructor, so each holder gets
    // that cell's own views.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBankListActivity.BankAdapter.ViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBank = null;
    target.tvBank = null;
  }
}
