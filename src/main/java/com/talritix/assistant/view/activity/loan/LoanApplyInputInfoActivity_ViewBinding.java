/*
 * Binds a LoanApplyInputInfoActivity's view fields to views found under a source view and sends
 * clicks on the agree and submit views to the activity's clickAgree and clickCommit. The
 * constructor looks up each required view, writes it into the target's field, and keeps the two
 * clickable views in its own fields. unbind later uses those fields to detach the listeners, then
 * nulls the target's fields; it may run only once per binding.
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

public class LoanApplyInputInfoActivity_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity target;

  private View view2131494829;

  private View view2131494967;

  @UiThread
  public LoanApplyInputInfoActivity_ViewBinding(LoanApplyInputInfoActivity target) {
    // The decor view is the search root, so the activity's content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanApplyInputInfoActivity_ViewBinding(final LoanApplyInputInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both uses
    // for the error a missing view raises.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'clickAgree'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    view2131494829 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls clickAgree once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgree();
      }
    });
    target.mTvLoanContract = Utils.findRequiredViewAsType(source, R.id.tv_loan_contract, "field 'mTvLoanContract'", TextView.class);
    target.mTvThirdPartyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_third_party_agreement, "field 'mTvThirdPartyAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'clickCommit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131494967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAgree = null;
    target.mTvAgree = null;
    target.mTvLoanContract = null;
    target.mTvThirdPartyAgreement = null;
    target.mTvSubmit = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable.
    view2131494829.setOnClickListener(null);
    view2131494829 = null;
    view2131494967.setOnClickListener(null);
    view2131494967 = null;
  }
}
