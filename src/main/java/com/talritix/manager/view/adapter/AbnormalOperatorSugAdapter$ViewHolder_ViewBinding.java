/*
 * Looks up the name text view of a suggestion row and stores it in the holder's field, then drops
 * that reference again when unbind is called.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AbnormalOperatorSugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AbnormalOperatorSugAdapter.ViewHolder target;

  @UiThread
  public AbnormalOperatorSugAdapter$ViewHolder_ViewBinding(AbnormalOperatorSugAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalOperatorSugAdapter.ViewHolder target = this.target;
    // Unbind works only once: target is nulled right after this check, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
