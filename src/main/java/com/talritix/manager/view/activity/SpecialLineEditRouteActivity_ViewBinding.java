/*
 * Wires the views of SpecialLineEditRouteActivity's layout into that activity's fields and
 * connects the submit button to its onClickSubmit method. The constructor looks up each required
 * view by id under the given root and fails at once if an id is missing or has the wrong type.
 * unbind must be called later, and only once, to drop those references and remove the click
 * listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.library.widget.MultiInput;

public class SpecialLineEditRouteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind call is detected.
   */
  private SpecialLineEditRouteActivity target;

  /**
   * Kept only so unbind can detach the click listener it attached.
   */
  private View viewSubmit;

  @UiThread
  public SpecialLineEditRouteActivity_ViewBinding(SpecialLineEditRouteActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialLineEditRouteActivity_ViewBinding(final SpecialLineEditRouteActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMiCompanyInfo = Utils.findRequiredViewAsType(source, R.id.mi_company_info, "field 'mMiCompanyInfo'", MultiInput.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mMiNetPointInfo = Utils.findRequiredViewAsType(source, R.id.mi_net_point_info, "field 'mMiNetPointInfo'", MultiInput.class);
    target.mMiPriceInfo = Utils.findRequiredViewAsType(source, R.id.mi_price_info, "field 'mMiPriceInfo'", MultiInput.class);
    target.mMiTimeInfo = Utils.findRequiredViewAsType(source, R.id.mi_time_info, "field 'mMiTimeInfo'", MultiInput.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onClickSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineEditRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call hits the exception above instead of
    // touching views that were already released.
    this.target = null;

    target.mMiCompanyInfo = null;
    target.mLlCompany = null;
    target.mMiNetPointInfo = null;
    target.mMiPriceInfo = null;
    target.mMiTimeInfo = null;
    target.mEtRemark = null;
    target.mBtnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
