/*
 * Connects the popup to its content view. It fills the list, the two summary labels and the select
 * container by id, and routes taps on the close and confirm views to close() and confirm(). It
 * keeps those two views so that unbind can detach their click listeners as well as clear the
 * fields.
 */
package com.talritix.assistant.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class PopwindowSelectAgentCollectionExchange_ViewBinding implements Unbinder {
  private PopwindowSelectAgentCollectionExchange target;

  private View closeView;

  private View confirmView;

  @UiThread
  public PopwindowSelectAgentCollectionExchange_ViewBinding(final PopwindowSelectAgentCollectionExchange target,
      View source) {
    this.target = target;

    View view;
    target.llRev = Utils.findRequiredViewAsType(source, R.id.llrv, "field 'llRev'", LinearLayoutRecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mRlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    closeView = view;
    // The debouncing listener keeps a fast double tap from calling close twice. It calls the
    // captured target parameter, which stays reachable until unbind removes the listener.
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
    PopwindowSelectAgentCollectionExchange target = this.target;
    // Calling unbind twice throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRev = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.mRlSelect = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
