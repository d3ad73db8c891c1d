/*
 * Looks up the four row views of a SelectViewHolder (order number, amount, checkbox and row
 * container) by id in the row's root view and stores them in the holder's fields, and unbind nulls
 * them again. Each lookup requires the id to exist with the stated widget type, and the quoted
 * field name goes into the error when it does not.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PopwindowSelectAgentColectionExchange$SelectViewHolder_ViewBinding implements Unbinder {
  private PopwindowSelectAgentColectionExchange.SelectViewHolder target;

  @UiThread
  public PopwindowSelectAgentColectionExchange$SelectViewHolder_ViewBinding(
      PopwindowSelectAgentColectionExchange.SelectViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopwindowSelectAgentColectionExchange.SelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw
    // instead of clearing twice.
    this.target = null;

    target.tvNumber = null;
    target.tvMoney = null;
    target.checkbox = null;
    target.llItem = null;
  }
}
