/*
 * Wires a LoanActivity's views into its fields and click handlers, and undoes that wiring. The
 * two-argument constructor looks up each required view by id under a root view and casts it into
 * the matching activity field. For clickable views it also attaches a debouncing listener that
 * calls the activity's handler; the one-argument form uses the window's decor view as that root.
 * Clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after nulling the activity's fields. unbind may run only once per instance.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talritix.assistant.view.widget.RoundProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class LoanActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private LoanActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners; two of them, applyView and
   * toUseNowView, have no matching activity field.
   */
  private View applyAgainView;

  private View upLoanAmountView;

  private View applyNoteView;

  private View manualView;

  private View passedManualView;

  private View repayView;

  private View loanProviderView;

  private View applyView;

  private View toUseNowView;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the given description when the id
    // is missing or the view is not of the requested class. A layout change that drops or retypes
    // a view therefore fails here at bind time rather than later.
    target.mLlApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'mLlApply'", LinearLayout.class);
    // Views that are both fields and click targets are looked up once as a plain View and then
    // cast; the uncast reference is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_apply_again, "field 'mBtnApplyAgain' and method 'clickApplyAgain'");
    target.mBtnApplyAgain = Utils.castView(view, R.id.btn_apply_again, "field 'mBtnApplyAgain'", Button.class);
    applyAgainView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApplyAgain();
      }
    });
    target.mLlApplying = Utils.findRequiredViewAsType(source, R.id.ll_applying, "field 'mLlApplying'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_up_loan_amount, "field 'mLlUpLoanAmount' and method 'clickUpLoanAmount'");
    target.mLlUpLoanAmount = Utils.castView(view, R.id.ll_up_loan_amount, "field 'mLlUpLoanAmount'", LinearLayout.class);
    upLoanAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpLoanAmount();
      }
    });
    target.mFlNotPassed = Utils.findRequiredViewAsType(source, R.id.fl_not_passed, "field 'mFlNotPassed'", FrameLayout.class);
    target.mSvApplyPassed = Utils.findRequiredViewAsType(source, R.id.sv_apply_passed, "field 'mSvApplyPassed'", ScrollView.class);
    target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
    target.mTvApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'mTvApplyDesc'", TextView.class);
    target.mTvApplyingAmount = Utils.findRequiredViewAsType(source, R.id.tv_applying_amount, "field 'mTvApplyingAmount'", TextView.class);
    target.mTvApplyingDesc = Utils.findRequiredViewAsType(source, R.id.tv_applying_desc, "field 'mTvApplyingDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_note, "field 'mTvApplyNote' and method 'clickApplyNote'");
    target.mTvApplyNote = Utils.castView(view, R.id.tv_apply_note, "field 'mTvApplyNote'", TextView.class);
    applyNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApplyNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual, "field 'mTvManual' and method 'clickManual'");
    target.mTvManual = Utils.castView(view, R.id.tv_manual, "field 'mTvManual'", TextView.class);
    manualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManual();
      }
    });
    target.mTvAmountLeft = Utils.findRequiredViewAsType(source, R.id.tv_amount_left, "field 'mTvAmountLeft'", TextView.class);
    target.mTvAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_amount_total, "field 'mTvAmountTotal'", TextView.class);
    target.mTvAmountUsed = Utils.findRequiredViewAsType(source, R.id.tv_amount_used, "field 'mTvAmountUsed'", TextView.class);
    // The passed-state manual link shares clickManual with tv_manual, so both taps reach the same
    // handler. Each still needs its own listener and its own kept view.
    view = Utils.findRequiredView(source, R.id.tv_passed_manual, "field 'mTvPassedManual' and method 'clickManual'");
    target.mTvPassedManual = Utils.castView(view, R.id.tv_passed_manual, "field 'mTvPassedManual'", TextView.class);
    passedManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManual();
      }
    });
    target.mAhlvBill = Utils.findRequiredViewAsType(source, R.id.ahlv_bill, "field 'mAhlvBill'", AutoHeightListView.class);
    target.mIvApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'mIvApplyStatus'", ImageView.class);
    target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'mTvRepay' and method 'clickRepay'");
    target.mTvRepay = Utils.castView(view, R.id.tv_repay, "field 'mTvRepay'", TextView.class);
    repayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRepay();
      }
    });
    target.mRpvAmountStatus = Utils.findRequiredViewAsType(source, R.id.rpv_amount_status, "field 'mRpvAmountStatus'", RoundProgressView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mVUpLoanAmount = Utils.findRequiredView(source, R.id.v_up_loan_amount, "field 'mVUpLoanAmount'");
    target.mTvUpLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_up_loan_amount, "field 'mTvUpLoanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loanProvider, "field 'loanProvider' and method 'selectLoanProvider'");
    target.loanProvider = Utils.castView(view, R.id.loanProvider, "field 'loanProvider'", TextView.class);
    loanProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLoanProvider();
      }
    });
    // These two ids are bound to handlers only; the activity has no field for them, so the only
    // reference lives in applyView and toUseNowView.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'clickApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_use_now, "method 'clickToUseNow'");
    toUseNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToUseNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity target = this.target;
    // Nulling target first makes any second call fail here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even if the activity
    // outlives it. Any later use of these fields by the activity then fails with
    // NullPointerException rather than touching stale views.
    target.mLlApply = null;
    target.mBtnApplyAgain = null;
    target.mLlApplying = null;
    target.mLlUpLoanAmount = null;
    target.mFlNotPassed = null;
    target.mSvApplyPassed = null;
    target.mTvApplyAmount = null;
    target.mTvApplyDesc = null;
    target.mTvApplyingAmount = null;
    target.mTvApplyingDesc = null;
    target.mTvApplyNote = null;
    target.mTvManual = null;
    target.mTvAmountLeft = null;
    target.mTvAmountTotal = null;
    target.mTvAmountUsed = null;
    target.mTvPassedManual = null;
    target.mAhlvBill = null;
    target.mIvApplyStatus = null;
    target.mTvApplyStatus = null;
    target.mTvRepay = null;
    target.mRpvAmountStatus = null;
    target.mVUpLoanAmount = null;
    target.mTvUpLoanAmount = null;
    target.loanProvider = null;

    // Removing each listener drops the reference to the activity that the anonymous listener class
    // holds through the view; each kept view is then cleared.
    applyAgainView.setOnClickListener(null);
    applyAgainView = null;
    upLoanAmountView.setOnClickListener(null);
    upLoanAmountView = null;
    applyNoteView.setOnClickListener(null);
    applyNoteView = null;
    manualView.setOnClickListener(null);
    manualView = null;
    passedManualView.setOnClickListener(null);
    passedManualView = null;
    repayView.setOnClickListener(null);
    repayView = null;
    loanProviderView.setOnClickListener(null);
    loanProviderView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    toUseNowView.setOnClickListener(null);
    toUseNowView = null;
  }
}
