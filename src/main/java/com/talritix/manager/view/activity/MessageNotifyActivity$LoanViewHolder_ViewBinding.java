/*
 * Connects eleven views of the loan message row to the holder: eight text labels (time, type,
 * status, description, money, alarm text, content text and an action button), two linear
 * containers and a divider. The constructor resolves each by id under the given root. Unbind nulls
 * every one and drops the holder reference, so the holder's view fields stay null until a new
 * binding object is created for it.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.manager.R;

public class MessageNotifyActivity$LoanViewHolder_ViewBinding implements Unbinder {
  private MessageNotifyActivity.LoanViewHolder target;

  @UiThread
  public MessageNotifyActivity$LoanViewHolder_ViewBinding(MessageNotifyActivity.LoanViewHolder target,
      View source) {
    this.target = target;

    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    target.mTvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'mTvMsgType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvMsgDesc = Utils.findRequiredViewAsType(source, R.id.tv_msg_desc, "field 'mTvMsgDesc'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDescAlarm = Utils.findRequiredViewAsType(source, R.id.tv_desc_alarm, "field 'mTvDescAlarm'", TextView.class);
    target.mTvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'mTvDescContent'", TextView.class);
    // The action button is held as a TextView; no click listener is set here, because this binding
    // only assigns fields.
    target.mTvActionBtn = Utils.findRequiredViewAsType(source, R.id.tv_action_btn, "field 'mTvActionBtn'", TextView.class);
    target.mLlViewDetail = Utils.findRequiredViewAsType(source, R.id.ll_view_detail, "field 'mLlViewDetail'", LinearLayout.class);
    // The money area and the detail area are separate LinearLayout fields, each cast on lookup, so
    // both ids must be LinearLayouts in the row layout.
    target.llMoneyAmount = Utils.findRequiredViewAsType(source, R.id.ll_money_amount, "field 'llMoneyAmount'", LinearLayout.class);
    // The divider uses the untyped lookup, so any view class at v_divider is accepted and the
    // field gets a plain View with no cast.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.LoanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, a repeated call throws at the check above instead of nulling fields that are
    // already null.
    this.target = null;

    target.mTvMsgTime = null;
    target.mTvMsgType = null;
    target.mTvStatus = null;
    target.mTvMsgDesc = null;
    target.mTvMoney = null;
    target.mTvDescAlarm = null;
    target.mTvDescContent = null;
    target.mTvActionBtn = null;
    target.mLlViewDetail = null;
    target.llMoneyAmount = null;
    target.vDivider = null;
  }
}
