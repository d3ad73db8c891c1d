/*
 * Binds the single name TextView of an AbnormalOperatorSugAdapter row holder from a row view, and
 * clears it again on unbind().
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AbnormalOperatorSugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AbnormalOperatorSugAdapter.ViewHolder target;

  @UiThread
  public AbnormalOperatorSugAdapter$ViewHolder_ViewBinding(AbnormalOperatorSugAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalOperatorSugAdapter.ViewHolder target = this.target;
    // A second unbind() finds the target already null and throws, so each binding may be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
