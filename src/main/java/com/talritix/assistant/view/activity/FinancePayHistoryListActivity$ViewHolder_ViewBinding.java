/*
 * Connects a pay-history row holder's fields to the views of its item view by id, and routes taps
 * on the ll_content view to the holder's clickContent. The constructor does every lookup and sets
 * up the listener in one pass. unbind reverses both by nulling each field and detaching the one
 * listener, and it may run only once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class FinancePayHistoryListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields. The first unbind sets it to null, which is how a
   * second call is detected.
   */
  private FinancePayHistoryListActivity.ViewHolder target;

  /**
   * Held only so unbind can remove the click listener installed in the constructor.
   */
  private View contentView;

  @UiThread
  public FinancePayHistoryListActivity$ViewHolder_ViewBinding(
      final FinancePayHistoryListActivity.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is of another type.
    // The quoted text names the field in that error.
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvItem0Title = Utils.findRequiredViewAsType(source, R.id.tv_item0_title, "field 'mTvItem0Title'", TextView.class);
    target.mTvItem0Info = Utils.findRequiredViewAsType(source, R.id.tv_item0_info, "field 'mTvItem0Info'", TextView.class);
    target.mLlItem0 = Utils.findRequiredViewAsType(source, R.id.ll_item0, "field 'mLlItem0'", LinearLayout.class);
    target.mTvItem1Title = Utils.findRequiredViewAsType(source, R.id.tv_item1_title, "field 'mTvItem1Title'", TextView.class);
    target.mTvItem1Info = Utils.findRequiredViewAsType(source, R.id.tv_item1_info, "field 'mTvItem1Info'", TextView.class);
    target.mLlItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'mLlItem1'", LinearLayout.class);
    target.mTvItem2Title = Utils.findRequiredViewAsType(source, R.id.tv_item2_title, "field 'mTvItem2Title'", TextView.class);
    target.mTvItem2Info = Utils.findRequiredViewAsType(source, R.id.tv_item2_info, "field 'mTvItem2Info'", TextView.class);
    target.mLlItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'mLlItem2'", LinearLayout.class);
    target.mTvItem3Title = Utils.findRequiredViewAsType(source, R.id.tv_item3_title, "field 'mTvItem3Title'", TextView.class);
    target.mTvItem3Info = Utils.findRequiredViewAsType(source, R.id.tv_item3_info, "field 'mTvItem3Info'", TextView.class);
    target.mLlItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'mLlItem3'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    // ll_content has no field of its own. The description names the method, so a missing view is
    // reported against clickContent.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'clickContent'");
    contentView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap calls clickContent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancePayHistoryListActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of touching a cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNeedPay = null;
    target.mTvPayStatus = null;
    target.mTvItem0Title = null;
    target.mTvItem0Info = null;
    target.mLlItem0 = null;
    target.mTvItem1Title = null;
    target.mTvItem1Info = null;
    target.mLlItem1 = null;
    target.mTvItem2Title = null;
    target.mTvItem2Info = null;
    target.mLlItem2 = null;
    target.mTvItem3Title = null;
    target.mTvItem3Info = null;
    target.mLlItem3 = null;
    target.mIvStatus = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the row view
    // no longer keeps the holder reachable.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
