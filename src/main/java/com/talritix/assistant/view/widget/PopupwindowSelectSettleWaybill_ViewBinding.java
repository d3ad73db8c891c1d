/*
 * Connects a PopupwindowSelectSettleWaybill to its inflated content. It assigns the list, summary
 * and header fields and routes the close and confirm taps to close() and confirm(). unbind clears
 * the fields and detaches both click listeners.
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

public class PopupwindowSelectSettleWaybill_ViewBinding implements Unbinder {
  private PopupwindowSelectSettleWaybill target;

  private View closeView;

  private View confirmView;

  @UiThread
  public PopupwindowSelectSettleWaybill_ViewBinding(PopupwindowSelectSettleWaybill target,
      View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id or the view has a different
    // type.
    target.llRev = Utils.findRequiredViewAsType(source, R.id.llrv, "field 'llRev'", LinearLayoutRecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mRlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
    // The close text is both a field and a click target, so it is found once, cast, and kept in
    // closeView.
    View view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'close'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // The confirm view has no field in the popup. It is kept only here so its listener can be
    // removed in unbind.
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
    PopupwindowSelectSettleWaybill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRev = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.mRlSelect = null;
    target.mTvClose = null;

    // Both listeners are cleared so that taps after unbind cannot call into the released popup.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
