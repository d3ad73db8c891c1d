/*
 * Wires the row views of a DriverTaskFragment.ViewHolder to its fields and sends taps on the row's
 * content area to clickContent(). unbind() later clears those fields and detaches the listener.
 * Calling unbind() a second time fails.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DriverTaskFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null. A null value therefore means the bindings are
   * already cleared.
   */
  private DriverTaskFragment.ViewHolder target;

  /**
   * Kept only so unbind() can remove the click listener it sets below.
   */
  private View contentView;

  @UiThread
  public DriverTaskFragment$ViewHolder_ViewBinding(final DriverTaskFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'mTvBatchNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'mTvAmountTitle'", TextView.class);
    target.mTvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'mTvCompanyTitle'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mLlPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
    // ll_content gets a click handler but no field, so the view is looked up with findRequiredView
    // and never cast.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'clickContent'");
    contentView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous one
    // has been handled, so a double tap opens one detail screen.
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
    DriverTaskFragment.ViewHolder target = this.target;
    // A second unbind() ends here with an exception, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBatchNum = null;
    target.mTvTime = null;
    target.mTvAmountTitle = null;
    target.mTvCompanyTitle = null;
    target.mTvCompanyName = null;
    target.mTvAmount = null;
    target.mLlPoint = null;

    // Removing the listener stops the row view from keeping the holder alive through the anonymous
    // listener.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
