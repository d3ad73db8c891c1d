/*
 * Wires the popup's order list, count view and amount view to their fields by id. It also routes
 * taps on the close and confirm views to close() and confirm() through ButterKnife's debouncing
 * click listener, which drops repeated clicks that arrive before the first is handled. unbind may
 * run once: it nulls the fields and detaches both click listeners.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class PopwindowSelectAgentColectionExchange_ViewBinding implements Unbinder {
  private PopwindowSelectAgentColectionExchange target;

  /**
   * Kept so unbind can remove the click listener it set here.
   */
  private View closeView;

  private View confirmView;

  @UiThread
  public PopwindowSelectAgentColectionExchange_ViewBinding(
      final PopwindowSelectAgentColectionExchange target, View source) {
    this.target = target;

    View view;
    target.llRev = Utils.findRequiredViewAsType(source, R.id.llrv, "field 'llRev'", LinearLayoutRecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopwindowSelectAgentColectionExchange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRev = null;
    target.tvNumber = null;
    target.tvMoney = null;

    // Removing the listeners first means the close and confirm views no longer refer to the popup
    // after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
