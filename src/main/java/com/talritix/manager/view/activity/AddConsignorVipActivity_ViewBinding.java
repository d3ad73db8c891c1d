/*
 * Binds the member form's views into AddConsignorVipActivity's fields and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup must find a
 * view of the given type under its id, and the quoted field name is what the error reports when it
 * doesn't.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class AddConsignorVipActivity_ViewBinding implements Unbinder {
  private AddConsignorVipActivity target;

  @UiThread
  public AddConsignorVipActivity_ViewBinding(AddConsignorVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConsignorVipActivity_ViewBinding(AddConsignorVipActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditCancelText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", EditCancelText.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", EditCancelText.class);
    target.IDNumber = Utils.findRequiredViewAsType(source, R.id.ID_number, "field 'IDNumber'", EditCancelText.class);
    target.fahuoAccount = Utils.findRequiredViewAsType(source, R.id.fahuo_account, "field 'fahuoAccount'", EditCancelText.class);
    target.userDefinedVipNumber = Utils.findRequiredViewAsType(source, R.id.user_defined_vip_number, "field 'userDefinedVipNumber'", EditCancelText.class);
    target.userDefinedLy = Utils.findRequiredViewAsType(source, R.id.user_defined_ly, "field 'userDefinedLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. Afterwards every bound field of the
    // activity is null, so the activity must not use those views again.
    AddConsignorVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.bankName = null;
    target.cardNumber = null;
    target.cardHolder = null;
    target.IDNumber = null;
    target.fahuoAccount = null;
    target.userDefinedVipNumber = null;
    target.userDefinedLy = null;
  }
}
