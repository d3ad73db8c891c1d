/*
 * Binds the row views of LoanAmountChangeRecordListActivity.ViewHolder and routes taps on the row
 * container to clickDetail. The ViewHolder constructor creates one of these for each inflated row.
 * unbind clears the fields and the listener, and it throws if called a second time.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanAmountChangeRecordListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind relies on this to detect a repeat call.
   */
  private LoanAmountChangeRecordListActivity.ViewHolder target;

  /**
   * Kept only so unbind can remove the row container's click listener.
   */
  private View viewContent;

  @UiThread
  public LoanAmountChangeRecordListActivity$ViewHolder_ViewBinding(
      final LoanAmountChangeRecordListActivity.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Both separator lines are bound as plain View, so no type cast or type check applies to them.
    target.line = Utils.findRequiredView(source, R.id.view_line0, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'line1'");
    // rl_content is bound only as a click target; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'clickDetail'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAmountChangeRecordListActivity.ViewHolder target = this.target;
    // A second unbind finds target already nulled and fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvAmount = null;
    target.mTvTime = null;
    target.mTvDesc = null;
    target.line = null;
    target.line1 = null;

    // Detaching the listener drops the anonymous listener's reference to the holder.
    viewContent.setOnClickListener(null);
    viewContent = null;
  }
}
