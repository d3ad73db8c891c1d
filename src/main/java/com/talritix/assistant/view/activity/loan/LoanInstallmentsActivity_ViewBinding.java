/*
 * Binds LoanInstallmentsActivity's ten view fields and wires six of those views to its click
 * handlers. The constructor looks up every required view under the source and assigns it to the
 * activity. Each clickable view is also kept in a field of this class so that unbind can detach
 * its listener, and unbind then nulls the activity's fields. A binding serves one bind/unbind
 * cycle; a second unbind throws.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class LoanInstallmentsActivity_ViewBinding implements Unbinder {
  private LoanInstallmentsActivity target;

  private View view2131493805;

  private View view2131495501;

  private View view2131495147;

  private View view2131493772;

  private View view2131494829;

  private View view2131494967;

  @UiThread
  public LoanInstallmentsActivity_ViewBinding(LoanInstallmentsActivity target) {
    // The decor view is the search root, so setContentLayout must have run, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanInstallmentsActivity_ViewBinding(final LoanInstallmentsActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    // A missing iv_edit throws here with a description naming both the field and clickEdit.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'clickEdit'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    view2131493805 = view;
    // The edit button unlocks the amount field through clickEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    // The confirm view runs sureModify, which validates the amount and may reload the options.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'sureModify'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    view2131495501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureModify();
      }
    });
    target.mTvNeedPayAfterInstallment = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_after_installment, "field 'mTvNeedPayAfterInstallment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_installment_rate, "field 'mTvInstallmentRate' and method 'clickInstallmentRate'");
    target.mTvInstallmentRate = Utils.castView(view, R.id.tv_installment_rate, "field 'mTvInstallmentRate'", TextView.class);
    view2131495147 = view;
    // The rate view opens the rate dialog, which appears only once data has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInstallmentRate();
      }
    });
    // The list needs no click binding here; the activity sets its item listener itself.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_useList, "field 'mListView'", AutoHeightListView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'agreeSelect'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    view2131493772 = view;
    // Each tap flips the agree checkbox and restyles the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'agree'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    view2131494829 = view;
    // tv_agree is wired to agree, which has an empty body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    // The agreement row is looked up only as a field; commit reads whether it is shown.
    target.mLlAgreeContract = Utils.findRequiredViewAsType(source, R.id.ll_agree_contract, "field 'mLlAgreeContract'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'commit'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131494967 = view;
    // The debouncing listener drops rapid repeat taps, which keeps one quick double tap from
    // sending two commit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanInstallmentsActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here instead of writing to a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mIvEdit = null;
    target.mTvSure = null;
    target.mTvNeedPayAfterInstallment = null;
    target.mTvInstallmentRate = null;
    target.mListView = null;
    target.mIvAgree = null;
    target.mTvAgree = null;
    target.mLlAgreeContract = null;
    target.mTvCommit = null;

    // Every listener captures target, so all six are cleared to stop the views from keeping the
    // activity reachable.
    view2131493805.setOnClickListener(null);
    view2131493805 = null;
    view2131495501.setOnClickListener(null);
    view2131495501 = null;
    view2131495147.setOnClickListener(null);
    view2131495147 = null;
    view2131493772.setOnClickListener(null);
    view2131493772 = null;
    view2131494829.setOnClickListener(null);
    view2131494829 = null;
    view2131494967.setOnClickListener(null);
    view2131494967 = null;
  }
}
