/*
 * Butter Knife binding for FeedbackMsgAdapter.ViewHolder. The constructor looks up three required
 * views by id in the row: the checkbox, its enclosing LinearLayout and the message TextView. A
 * missing id or a wrong type fails at bind time, and the field name appears in the error message.
 * unbind() nulls all three fields.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class FeedbackMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackMsgAdapter.ViewHolder target;

  @UiThread
  public FeedbackMsgAdapter$ViewHolder_ViewBinding(FeedbackMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.chooseCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_check_box, "field 'chooseCheckBox'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackMsgAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so any later call to unbind() throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.chooseCheckBox = null;
    target.tvMsg = null;
  }
}
