/*
 * Fills the history row holder's views from its row view and sends clicks on the row container to
 * the holder's item method. unbind clears those fields and the listener, and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AgentCollectionExchangeTicketHistoryActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value makes a second unbind call throw.
   */
  private AgentCollectionExchangeTicketHistoryActivity.ViewHolder target;

  /**
   * Holds the ll_item container, not the holder's own item view; it is kept only so unbind can
   * remove its click listener.
   */
  private View itemView;

  @UiThread
  public AgentCollectionExchangeTicketHistoryActivity$ViewHolder_ViewBinding(final AgentCollectionExchangeTicketHistoryActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookups search only the given row view, and each throws if the id is absent or the view is
    // of the wrong class.
    target.tvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'tvBatchNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Looked up as a plain View without a type check, matching the holder's View field.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'item'");
    itemView = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap opens the detail screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCollectionExchangeTicketHistoryActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatchNum = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvPerson = null;
    target.tvStatus = null;
    target.vDivider = null;

    // Detaching the listener stops the row view from calling back into the cleared holder.
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
