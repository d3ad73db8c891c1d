/*
 * Fills the message time, content, reason and remark text fields of a LoanRefuseViewHolder from
 * its row view, and sets them back to null on unbind. A binding may be unbound only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgListActivity$LoanRefuseViewHolder_ViewBinding implements Unbinder {
  private MsgListActivity.LoanRefuseViewHolder target;

  @UiThread
  public MsgListActivity$LoanRefuseViewHolder_ViewBinding(MsgListActivity.LoanRefuseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only this row's view. It throws IllegalStateException, naming the
    // quoted field, if the id is missing or the view is not a TextView.
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity.LoanRefuseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored holder first makes a repeated unbind fail at the check above.
    this.target = null;

    // Clearing the fields lets the row views be collected even if the holder stays reachable.
    target.mTvMsgTime = null;
    target.mTvContent = null;
    target.mTvReason = null;
    target.mTvRemark = null;
  }
}
