/*
 * Connects LoanAccountActivity's six display fields and seven click targets to its layout, and
 * later undoes it. The constructor looks up the text and image views by id and writes them into
 * the activity's fields. Each clickable row is looked up only for its listener: it is stored in a
 * private field and given a debouncing listener that calls the matching activity method. unbind
 * clears the fields, detaches those listeners and refuses to run twice.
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

public class LoanAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there turns a second call into an IllegalStateException.
   */
  private LoanAccountActivity target;

  /**
   * Click views are not assigned to any activity field; these private references exist only so
   * unbind can detach their listeners.
   */
  private View billAlreadyView;

  private View billOutView;

  private View stageWaitYetView;

  private View historyView;

  private View stageHistoryView;

  private View repayRecordView;

  private View amountChangeView;

  @UiThread
  public LoanAccountActivity_ViewBinding(LoanAccountActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanAccountActivity_ViewBinding(final LoanAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong type, so layout mismatches fail when binding.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvExistingBill = Utils.findRequiredViewAsType(source, R.id.tv_existing_bill, "field 'mTvExistingBill'", TextView.class);
    target.mTvSoonExistingBill = Utils.findRequiredViewAsType(source, R.id.tv_soon_exist_bill, "field 'mTvSoonExistingBill'", TextView.class);
    target.mTvPendingRepayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_repayment, "field 'mTvPendingRepayment'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // For click-only views the description names just the method, and no cast is needed because
    // setOnClickListener is available on any View.
    view = Utils.findRequiredView(source, R.id.ll_bill_already, "method 'billAlready'");
    billAlreadyView = view;
    // Butter Knife's debouncing listener ignores a click that comes before its posted re-enable
    // runs, and that state is shared by all such listeners. A quick double tap across these rows
    // therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.billAlready();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_out, "method 'billOut'");
    billOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.billOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stage_wait_yet, "method 'waitYet'");
    stageWaitYetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.waitYet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'history'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.history();
      }
    });
    // ll_stage_history is wired to stateHistory, which opens the stage screen with 0.
    view = Utils.findRequiredView(source, R.id.ll_stage_history, "method 'stateHistory'");
    stageHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateHistory();
      }
    });
    // Unlike the other rows, this id has no ll_ prefix; the activity's @OnClick uses the same
    // repay_record id.
    view = Utils.findRequiredView(source, R.id.repay_record, "method 'clickRepayRecord'");
    repayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRepayRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount_change, "method 'clickAmountChange'");
    amountChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAmountChange();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the fields below are still reached
    // through it.
    LoanAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvDate = null;
    target.mTvExistingBill = null;
    target.mTvSoonExistingBill = null;
    target.mTvPendingRepayment = null;
    target.mIvIcon = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer keep it reachable.
    billAlreadyView.setOnClickListener(null);
    billAlreadyView = null;
    billOutView.setOnClickListener(null);
    billOutView = null;
    stageWaitYetView.setOnClickListener(null);
    stageWaitYetView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    stageHistoryView.setOnClickListener(null);
    stageHistoryView = null;
    repayRecordView.setOnClickListener(null);
    repayRecordView = null;
    amountChangeView.setOnClickListener(null);
    amountChangeView = null;
  }
}
