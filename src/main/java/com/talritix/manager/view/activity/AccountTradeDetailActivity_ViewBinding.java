/*
 * Binds the views of AccountTradeDetailActivity from its layout into the activity's fields, and
 * clears them again on unbind. The constructor looks up each required view by id and assigns it.
 * unbind() drops the activity reference and nulls every field, so unbind must come after binding
 * and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.AutoHeightListView;

public class AccountTradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * gone.
   */
  private AccountTradeDetailActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups below will fail.
   */
  @UiThread
  public AccountTradeDetailActivity_ViewBinding(AccountTradeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountTradeDetailActivity_ViewBinding(AccountTradeDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text if the id is missing
    // or the view is not of the requested class, so layout and field types must stay in step.
    target.llShowContent = Utils.findRequiredViewAsType(source, R.id.show_content, "field 'llShowContent'", LinearLayout.class);
    target.lvHead = Utils.findRequiredViewAsType(source, R.id.head_list, "field 'lvHead'", AutoHeightListView.class);
    target.lvBody = Utils.findRequiredViewAsType(source, R.id.body_list, "field 'lvBody'", AutoHeightListView.class);
    target.llTradeDetail = Utils.findRequiredViewAsType(source, R.id.trade_detail, "field 'llTradeDetail'", LinearLayout.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.red_packet, "field 'ivRedPacket'", ImageView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvShowHint = Utils.findRequiredViewAsType(source, R.id.show_hint, "field 'tvShowHint'", TextView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.done, "field 'btnDone'", Button.class);

    target.tvTradeTitle = Utils.findRequiredViewAsType(source, R.id.trade_title, "field 'tvTradeTitle'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvOrderInfoTitle = Utils.findRequiredViewAsType(source, R.id.order_info_title, "field 'tvOrderInfoTitle'", TextView.class);
    target.tvOrderInfoContent = Utils.findRequiredViewAsType(source, R.id.order_info_content, "field 'tvOrderInfoContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The reference is read into a local and the field is nulled before the views are cleared, so
    // a second call throws instead of running again.
    AccountTradeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object is still alive.
    target.llShowContent = null;
    target.lvHead = null;
    target.lvBody = null;
    target.llTradeDetail = null;
    target.ivRedPacket = null;
    target.tvActualMoney = null;
    target.tvShowHint = null;
    target.btnDone = null;
    target.tvTradeTitle = null;
    target.llOrderInfo = null;
    target.tvOrderInfoTitle = null;
    target.tvOrderInfoContent = null;
  }
}
