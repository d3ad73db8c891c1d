/*
 * Looks up the row views of a loan-history row holder by resource id and stores them in the
 * holder's fields. It also sends debounced clicks on the row container to the holder's item()
 * method. unbind() reverses each assignment and detaches that click listener. Calling unbind() a
 * second time throws, because the first call has cleared target.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanAccountHistoryActivity$ViewHolder_ViewBinding implements Unbinder {
  private LoanAccountHistoryActivity.ViewHolder target;

  /**
   * Kept so that unbind() can remove the click listener from the same view it was set on.
   */
  private View rlItemView;

  @UiThread
  public LoanAccountHistoryActivity$ViewHolder_ViewBinding(
      final LoanAccountHistoryActivity.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if source lacks the id or the view has a
    // different type.
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvCapitalInterest = Utils.findRequiredViewAsType(source, R.id.tv_capital_interest, "field 'mTvCapitalInterest'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item, "method 'item'");
    rlItemView = view;
    // DebouncingOnClickListener stops a quick burst of taps from each reaching target.item().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAccountHistoryActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat unbind() fail the null check
    // above.
    this.target = null;

    target.mTvYear = null;
    target.mTvName = null;
    target.mTvTotal = null;
    target.mTvCapitalInterest = null;
    target.mTvDate = null;
    target.mIvStatus = null;

    rlItemView.setOnClickListener(null);
    rlItemView = null;
  }
}
