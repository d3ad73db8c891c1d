/*
 * Connects the bank-card form fields and commit button of AccountAddBankcardActivity to their
 * layout views, and disconnects them in unbind. The one-argument constructor looks the views up
 * from the activity's window decor view. A binding can be unbound only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountAddBankcardActivity_ViewBinding implements Unbinder {
  private AccountAddBankcardActivity target;

  @UiThread
  public AccountAddBankcardActivity_ViewBinding(AccountAddBankcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAddBankcardActivity_ViewBinding(AccountAddBankcardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.etHolder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'etHolder'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'etCardNum'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'etTel'", EditText.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.open_bank, "field 'tvOpenBank'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAddBankcardActivity target = this.target;
    // A second unbind on the same binding throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHolder = null;
    target.etCardNum = null;
    target.etTel = null;
    target.tvOpenBank = null;
    target.btnCommit = null;
  }
}
