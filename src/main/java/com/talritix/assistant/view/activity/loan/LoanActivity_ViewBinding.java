/*
 * Connects LoanActivity's view fields and click handlers to views found under a root view, and
 * detaches them again in unbind. The constructor looks up each required id, casts it and stores it
 * in the activity's fields. Seven views also get a debouncing click listener that forwards to a
 * method on the activity, and those views are kept here so unbind can remove the listeners. unbind
 * can succeed only once per instance; a second call throws.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.view.widget.RoundProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class LoanActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the liveness marker: it is non-null from construction until the first unbind
   * and null afterwards.
   */
  private LoanActivity target;

  /**
   * This and the six view fields below are kept only so unbind can clear each click listener; the
   * activity never sees them.
   */
  private View viewApplyProvider;

  private View viewManual;

  private View viewPassManual;

  private View viewKnow;

  private View viewApply;

  private View viewApplyAgain;

  private View viewRepay;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a FrameLayout; the
    // quoted text names the field in that error.
    target.mFlExamine = Utils.findRequiredViewAsType(source, R.id.fl_examine, "field 'mFlExamine'", FrameLayout.class);
    target.mFlNoApply = Utils.findRequiredViewAsType(source, R.id.fl_no_apply, "field 'mFlNoApply'", FrameLayout.class);
    target.mFlRefuse = Utils.findRequiredViewAsType(source, R.id.fl_refuse, "field 'mFlRefuse'", FrameLayout.class);
    target.mLlBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mLlBottomButton'", LinearLayout.class);
    target.mFlPass = Utils.findRequiredViewAsType(source, R.id.fl_pass, "field 'mFlPass'", FrameLayout.class);
    target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
    target.mTvApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'mTvApplyDesc'", TextView.class);
    // tv_apply_provider is both a field and a click target, so it is found once, cast for the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_provider, "field 'mTvApplyProvider' and method 'provider'");
    target.mTvApplyProvider = Utils.castView(view, R.id.tv_apply_provider, "field 'mTvApplyProvider'", TextView.class);
    viewApplyProvider = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap calls provider() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.provider();
      }
    });
    target.mTvExamineMoney = Utils.findRequiredViewAsType(source, R.id.tv_examine_money, "field 'mTvExamineMoney'", TextView.class);
    target.mTvExamineDescUp = Utils.findRequiredViewAsType(source, R.id.tv_examine_desc_up, "field 'mTvExamineDescUp'", TextView.class);
    target.mTvExamineDescDown = Utils.findRequiredViewAsType(source, R.id.tv_examine_examine_down, "field 'mTvExamineDescDown'", TextView.class);
    target.mRpvPassAmountStatus = Utils.findRequiredViewAsType(source, R.id.rpv_pass_amount_status, "field 'mRpvPassAmountStatus'", RoundProgressView.class);
    target.mTvPassAmount = Utils.findRequiredViewAsType(source, R.id.tv_pass_amount, "field 'mTvPassAmount'", TextView.class);
    target.mTvPassAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_pass_amount_total, "field 'mTvPassAmountTotal'", TextView.class);
    target.mTvPassAmountUsed = Utils.findRequiredViewAsType(source, R.id.tv_pass_amount_used, "field 'mTvPassAmountUsed'", TextView.class);
    target.mLlPassUpAmount = Utils.findRequiredViewAsType(source, R.id.ll_pass_up_amount, "field 'mLlPassUpAmount'", LinearLayout.class);
    target.mLlrvPassBill = Utils.findRequiredViewAsType(source, R.id.llrv_pass_bill, "field 'mLlrvPassBill'", LinearLayoutRecyclerView.class);
    target.mTvRefuseMoney = Utils.findRequiredViewAsType(source, R.id.tv_refuse_money, "field 'mTvRefuseMoney'", TextView.class);
    target.mTvRefuseDescUp = Utils.findRequiredViewAsType(source, R.id.tv_refuse_desc_up, "field 'mTvRefuseDescUp'", TextView.class);
    target.mTvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'mTvRefuseReason'", TextView.class);
    // tv_manual and tv_pass_manual are bound only for clicks, with no field, and both route to the
    // same clickManual handler.
    view = Utils.findRequiredView(source, R.id.tv_manual, "method 'clickManual'");
    viewManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickManual();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_manual, "method 'clickManual'");
    viewPassManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickManual();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'know'");
    viewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.know();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'apply'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_again, "method 'applyAgain'");
    viewApplyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repay, "method 'repay'");
    viewRepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still clear the
    // activity's fields.
    LoanActivity target = this.target;
    // Calling unbind twice lands here, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding; code that reads
    // these fields later will see null.
    target.mFlExamine = null;
    target.mFlNoApply = null;
    target.mFlRefuse = null;
    target.mLlBottomButton = null;
    target.mFlPass = null;
    target.mTvApplyAmount = null;
    target.mTvApplyDesc = null;
    target.mTvApplyProvider = null;
    target.mTvExamineMoney = null;
    target.mTvExamineDescUp = null;
    target.mTvExamineDescDown = null;
    target.mRpvPassAmountStatus = null;
    target.mTvPassAmount = null;
    target.mTvPassAmountTotal = null;
    target.mTvPassAmountUsed = null;
    target.mLlPassUpAmount = null;
    target.mLlrvPassBill = null;
    target.mTvRefuseMoney = null;
    target.mTvRefuseDescUp = null;
    target.mTvRefuseReason = null;

    // The anonymous listeners capture target, so removing them breaks the reference from each view
    // back to the activity.
    viewApplyProvider.setOnClickListener(null);
    viewApplyProvider = null;
    viewManual.setOnClickListener(null);
    viewManual = null;
    viewPassManual.setOnClickListener(null);
    viewPassManual = null;
    viewKnow.setOnClickListener(null);
    viewKnow = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewApplyAgain.setOnClickListener(null);
    viewApplyAgain = null;
    viewRepay.setOnClickListener(null);
    viewRepay = null;
  }
}
