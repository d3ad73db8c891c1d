/*
 * Binds the loan-info activity's views. The list view is only stored. The agree image, submit
 * button and two agreement text views are each stored and wired to agreeSelect, submit,
 * loanContract or thirdPartyAgreement. unbind nulls the five fields and detaches the four
 * listeners, using the view references kept for that purpose.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.common.R;

import com.talritix.manager.view.widget.LinearLayoutListView;

public class LoanApplyInputInfoActivity_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity target;

  private View agreeView;

  private View submitView;

  private View loanContractView;

  private View thirdPartyAgreementView;

  @UiThread
  public LoanApplyInputInfoActivity_ViewBinding(LoanApplyInputInfoActivity target) {
    // Searches from the decor view, which holds the activity's whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanApplyInputInfoActivity_ViewBinding(final LoanApplyInputInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.lllist = Utils.findRequiredViewAsType(source, R.id.lllist, "field 'lllist'", LinearLayoutListView.class);
    // Each clickable view goes through the same steps: it is found once, cast to its field type,
    // remembered for unbind and given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.v_agree, "field 'vAgree' and method 'agreeSelect'");
    target.vAgree = Utils.castView(view, R.id.v_agree, "field 'vAgree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "field 'vSubmit' and method 'submit'");
    target.vSubmit = Utils.castView(view, R.id.v_submit, "field 'vSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_contract, "field 'mTvLoanContract' and method 'loanContract'");
    target.mTvLoanContract = Utils.castView(view, R.id.tv_loan_contract, "field 'mTvLoanContract'", TextView.class);
    loanContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loanContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_party_agreement, "field 'mTvThirdPartyAgreement' and method 'thirdPartyAgreement'");
    target.mTvThirdPartyAgreement = Utils.castView(view, R.id.tv_third_party_agreement, "field 'mTvThirdPartyAgreement'", TextView.class);
    thirdPartyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thirdPartyAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity target = this.target;
    // The first unbind clears target, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lllist = null;
    target.vAgree = null;
    target.vSubmit = null;
    target.mTvLoanContract = null;
    target.mTvThirdPartyAgreement = null;

    // Removing the listeners stops later clicks from calling into an activity whose view fields
    // are now null.
    agreeView.setOnClickListener(null);
    agreeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    loanContractView.setOnClickListener(null);
    loanContractView = null;
    thirdPartyAgreementView.setOnClickListener(null);
    thirdPartyAgreementView = null;
  }
}
