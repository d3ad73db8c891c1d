/*
 * Connects a selected-waybill row holder to its item view. The constructor looks up six views by
 * id and stores them in the holder's fields, and unbind clears those fields again. Each lookup is
 * required, so a missing id stops the binding with an exception that names the field.
 */
package com.talritix.assistant.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PopwindowSelectAgentCollectionExchange$SelectViewHolder_ViewBinding implements Unbinder {
  private PopwindowSelectAgentCollectionExchange.SelectViewHolder target;

  @UiThread
  public PopwindowSelectAgentCollectionExchange$SelectViewHolder_ViewBinding(
      PopwindowSelectAgentCollectionExchange.SelectViewHolder target, View source) {
    this.target = target;

    // The typed lookups cast to TextView, ImageView or LinearLayout. The two split lines below use
    // untyped lookups because the holder declares them as plain View.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.splitLineLeft = Utils.findRequiredView(source, R.id.split_line_margin_left, "field 'splitLineLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopwindowSelectAgentCollectionExchange.SelectViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvMoney = null;
    target.ivDelete = null;
    target.llItem = null;
    target.splitLine = null;
    target.splitLineLeft = null;
  }
}
