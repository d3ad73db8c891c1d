/*
 * Binds eleven views of a press-loan message row to a LoanPressLoanViewHolder. These are the pay
 * title, change status, content and time, three title and content pairs, and the ll_third
 * LinearLayout. The constructor resolves every view by id under the row view. unbind nulls the
 * same fields. The ids and field names are the same as in the LoanBillAlarm and
 * LoanRepaymentJournal holders.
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

public class MsgListActivity$LoanPressLoanViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor; null once unbind has run.
   */
  private MsgListActivity.LoanPressLoanViewHolder target;

  /**
   * Must be called on the main thread with the row's root view. A missing or wrongly typed view
   * makes the lookup throw IllegalStateException naming the quoted field.
   */
  @UiThread
  public MsgListActivity$LoanPressLoanViewHolder_ViewBinding(MsgListActivity.LoanPressLoanViewHolder target,
      View source) {
    this.target = target;

    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mPayTitle'", TextView.class);
    target.mChangeStatus = Utils.findRequiredViewAsType(source, R.id.tv_change_status, "field 'mChangeStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    // mTvFirstTime is filled from the view with id tv_first_title, not from a view with an id
    // based on its name.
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
    MsgListActivity.LoanPressLoanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind throws at the check above.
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
