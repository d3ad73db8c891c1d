/*
 * Attaches the eleven views of a loan bill alarm row to a LoanBillAlarmViewHolder. These are the
 * pay title, change status, content and message time, three title and content pairs, and the
 * ll_third layout. The constructor looks each view up by id under the row view. unbind nulls all
 * eleven fields. The LoanPressLoan and LoanRepaymentJournal holders bind the same ids to the same
 * field names.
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

public class MsgListActivity$LoanBillAlarmViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields this binding owns; null after unbind.
   */
  private MsgListActivity.LoanBillAlarmViewHolder target;

  /**
   * Called on the main thread with the row's root view. If any id is missing or is not the
   * expected class, the lookup throws IllegalStateException and later fields stay unset.
   */
  @UiThread
  public MsgListActivity$LoanBillAlarmViewHolder_ViewBinding(MsgListActivity.LoanBillAlarmViewHolder target,
      View source) {
    this.target = target;

    target.mPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mPayTitle'", TextView.class);
    target.mChangeStatus = Utils.findRequiredViewAsType(source, R.id.tv_change_status, "field 'mChangeStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    // The field mTvFirstTime receives the view whose id is tv_first_title. When editing the
    // layout, match this id rather than the field name.
    target.mTvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'mTvFirstTime'", TextView.class);
    target.mTvFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_first_content, "field 'mTvFirstContent'", TextView.class);
    target.mTvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'mTvSecondTitle'", TextView.class);
    target.mTvSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_second_content, "field 'mTvSecondContent'", TextView.class);
    target.mTvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_title, "field 'mTvThirdTitle'", TextView.class);
    target.mTvThirdContent = Utils.findRequiredViewAsType(source, R.id.tv_third_content, "field 'mTvThirdContent'", TextView.class);
    // ll_third is bound as a LinearLayout so the holder can work on the whole third row as one
    // view.
    target.mLlThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'mLlThird'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity.LoanBillAlarmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields makes a repeated unbind throw at the check
    // above.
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
