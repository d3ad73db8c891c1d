/*
 * Connects the eleven views of a repayment journal row to a LoanRepaymentJournalViewHolder. These
 * are the pay title, change status, content and message time, three title and content pairs, and
 * the ll_third layout. The constructor finds each view by id under the row view and stores it in
 * the holder. unbind nulls the same fields. The ids and field names are the same as in the
 * LoanBillAlarm and LoanPressLoan holders.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgListActivity$LoanRepaymentJournalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields this binding owns; null after unbind, which makes a second unbind
   * detectable.
   */
  private MsgListActivity.LoanRepaymentJournalViewHolder target;

  /**
   * Runs on the main thread. If any id is missing or not the class passed, the lookup throws
   * IllegalStateException and the fields after it stay unset.
   */
  @UiThread
  public MsgListActivity$LoanRepaymentJournalViewHolder_ViewBinding(MsgListActivity.LoanRepaymentJournalViewHolder target,
      View source) {
    this.target = target;

    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mPayTitle'", TextView.class);
    target.mChangeStatus = Utils.findRequiredViewAsType(source, R.id.tv_change_status, "field 'mChangeStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    // mTvFirstTime receives the tv_first_title view, so the field name and the layout id differ.
    target.mTvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'mTvFirstTime'", TextView.class);
    target.mTvFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_first_content, "field 'mTvFirstContent'", TextView.class);
    target.mTvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'mTvSecondTitle'", TextView.class);
    target.mTvSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_second_content, "field 'mTvSecondContent'", TextView.class);
    target.mTvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_title, "field 'mTvThirdTitle'", TextView.class);
    target.mTvThirdContent = Utils.findRequiredViewAsType(source, R.id.tv_third_content, "field 'mTvThirdContent'", TextView.class);
    target.mLlThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'mLlThird'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity.LoanRepaymentJournalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call fails at the check above instead of clearing
    // again.
    this.target = null;

    target.mPayTitle = null;
    target.mChangeStatus = null;
    target.mTvContent = null;
    target.mTvMsgTime = null;
    target.mTvFirstTime = null;
    target.mTvFirstContent = null;
    target.mTvSecondTitle = null;
    target.mTvSecondContent = null;
    target.mTvThirdTitle = null;
    target.mTvThirdContent = null;
    target.mLlThird = null;
  }
}
