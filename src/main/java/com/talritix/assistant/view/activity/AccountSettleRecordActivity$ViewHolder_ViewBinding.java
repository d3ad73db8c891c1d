/*
 * Connects each view field of the settle-record row holder to the view with the matching id inside
 * the row's root view, and clears those fields again on unbind. The constructor must run before
 * the holder reads any field, and unbind may run only once per instance.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountSettleRecordActivity$ViewHolder_ViewBinding implements Unbinder {
  private AccountSettleRecordActivity.ViewHolder target;

  @UiThread
  public AccountSettleRecordActivity$ViewHolder_ViewBinding(AccountSettleRecordActivity.ViewHolder target,
      View source) {
    // Kept so that unbind can later null the fields of this same holder.
    this.target = target;

    // Each lookup throws with a message naming the field if source lacks the id, so the row layout
    // must contain all six ids.
    target.tvWaybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tvWaybill'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layoutLine = Utils.findRequiredView(source, R.id.layout_line, "field 'layoutLine'");
    target.layoutLineMarginLeft = Utils.findRequiredView(source, R.id.layout_line_margin_left, "field 'layoutLineMarginLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettleRecordActivity.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaybill = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvType = null;
    target.layoutLine = null;
    target.layoutLineMarginLeft = null;
  }
}
