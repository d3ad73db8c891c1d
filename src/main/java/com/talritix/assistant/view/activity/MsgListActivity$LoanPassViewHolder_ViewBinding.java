/*
 * Fills the remark, content and message-time text fields of a LoanPassViewHolder from its row view
 * and clears them on unbind. The fields hold views only between construction and unbind, and
 * unbind may run once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgListActivity$LoanPassViewHolder_ViewBinding implements Unbinder {
  private MsgListActivity.LoanPassViewHolder target;

  @UiThread
  public MsgListActivity$LoanPassViewHolder_ViewBinding(MsgListActivity.LoanPassViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is absent or not a
    // TextView.
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity.LoanPassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a second unbind fail at the check above.
    this.target = null;

    target.mTvRemark = null;
    target.mTvContent = null;
    target.mTvMsgTime = null;
  }
}
