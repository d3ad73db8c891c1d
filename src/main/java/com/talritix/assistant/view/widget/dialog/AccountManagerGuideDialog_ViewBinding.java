/*
 * Binds and releases the guide dialog's single acknowledge view, looking it up under the window's
 * decor view by default. The lookup is required, so a layout without this id fails at bind time.
 */
package com.talritix.assistant.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountManagerGuideDialog_ViewBinding implements Unbinder {
  private AccountManagerGuideDialog target;

  @UiThread
  public AccountManagerGuideDialog_ViewBinding(AccountManagerGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerGuideDialog_ViewBinding(AccountManagerGuideDialog target, View source) {
    this.target = target;

    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerGuideDialog target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnow = null;
  }
}
