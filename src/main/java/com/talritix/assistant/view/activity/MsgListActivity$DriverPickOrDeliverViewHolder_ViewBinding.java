/*
 * Binds the eleven views of a pick-up or delivery message row to a DriverPickOrDeliverViewHolder:
 * ten TextViews and the rl_detail RelativeLayout. The constructor looks each one up by id under
 * the row view passed in. unbind sets the same fields back to null. Call unbind once, after the
 * row is no longer shown.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgListActivity$DriverPickOrDeliverViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind and is never reassigned afterwards.
   */
  private MsgListActivity.DriverPickOrDeliverViewHolder target;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class makes the lookup throw
   * IllegalStateException, naming the quoted field.
   */
  @UiThread
  public MsgListActivity$DriverPickOrDeliverViewHolder_ViewBinding(MsgListActivity.DriverPickOrDeliverViewHolder target,
      View source) {
    this.target = target;

    // tv_msg_time and tv_title are also used by other row holders. This is harmless because the
    // search is limited to this row's source view.
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'", TextView.class);
    target.tvCorNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_cor_name_title, "field 'tvCorNameTitle'", TextView.class);
    target.tvCorName = Utils.findRequiredViewAsType(source, R.id.tv_cor_name, "field 'tvCorName'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity.DriverPickOrDeliverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws at the check above.
    this.target = null;

    target.tvMsgTime = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvDispatchTime = null;
    target.tvCorNameTitle = null;
    target.tvCorName = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvGoodsName = null;
    target.tvGoodsInfo = null;
    target.rlDetail = null;
  }
}
