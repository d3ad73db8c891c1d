/*
 * Binds the activity's header and button fields to views found under a root view. It also wires
 * taps on tv_left and tv_right to left() and right() through debouncing listeners. Construction
 * must run after the header and button layouts are in place, because a missing required view fails
 * at once. unbind() clears every field and both listeners, and a second call throws.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanAccountDetailActivity_ViewBinding implements Unbinder {
  private LoanAccountDetailActivity target;

  private View viewTvLeft;

  private View viewTvRight;

  @UiThread
  public LoanAccountDetailActivity_ViewBinding(LoanAccountDetailActivity target) {
    // The one-argument form searches from the window's decor view, so views in any layout attached
    // to the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanAccountDetailActivity_ViewBinding(final LoanAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'left'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // Kept, like viewTvRight, only so unbind() can detach the listener from the same view.
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'right'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.right();
      }
    });
    // The remaining header views are only stored in fields; none of them gets a click handler
    // here.
    target.mTvTwoBillDate = Utils.findRequiredViewAsType(source, R.id.tv_two_bill_date, "field 'mTvTwoBillDate'", TextView.class);
    target.mTvTwoLeftFirst = Utils.findRequiredViewAsType(source, R.id.tv_two_left_first, "field 'mTvTwoLeftFirst'", TextView.class);
    target.mTvTwoTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_two_total_money, "field 'mTvTwoTotalMoney'", TextView.class);
    target.mTvTwoLeftSecond = Utils.findRequiredViewAsType(source, R.id.tv_two_left_second, "field 'mTvTwoLeftSecond'", TextView.class);
    target.mTvTwoInterestTime = Utils.findRequiredViewAsType(source, R.id.tv_two_interest_time, "field 'mTvTwoInterestTime'", TextView.class);
    target.mTvTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_two_status, "field 'mTvTwoStatus'", TextView.class);
    target.mTvTwoRightFirst = Utils.findRequiredViewAsType(source, R.id.tv_two_right_first, "field 'mTvTwoRightFirst'", TextView.class);
    target.mTvTwoRightSecond = Utils.findRequiredViewAsType(source, R.id.tv_two_right_second, "field 'mTvTwoRightSecond'", TextView.class);
    target.mTvTwoRightThird = Utils.findRequiredViewAsType(source, R.id.tv_two_right_third, "field 'mTvTwoRightThird'", TextView.class);
    target.mTvTwoRightFourth = Utils.findRequiredViewAsType(source, R.id.tv_two_right_fourth, "field 'mTvTwoRightFourth'", TextView.class);
    target.mLlTwoBg = Utils.findRequiredViewAsType(source, R.id.ll_two_bg, "field 'mLlTwoBg'", LinearLayout.class);
    target.mVMiddle = Utils.findRequiredView(source, R.id.v_middle, "field 'mVMiddle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAccountDetailActivity target = this.target;
    // A null target means the bindings were already cleared, so repeated unbinding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvRight = null;
    target.mTvTwoBillDate = null;
    target.mTvTwoLeftFirst = null;
    target.mTvTwoTotalMoney = null;
    target.mTvTwoLeftSecond = null;
    target.mTvTwoInterestTime = null;
    target.mTvTwoStatus = null;
    target.mTvTwoRightFirst = null;
    target.mTvTwoRightSecond = null;
    target.mTvTwoRightThird = null;
    target.mTvTwoRightFourth = null;
    target.mLlTwoBg = null;
    target.mVMiddle = null;

    // Detaching the listeners keeps late taps from calling left() or right() on an activity whose
    // fields are now null.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
