/*
 * Connects the views of SpecialLineEditRouteV2Activity's layout to that activity's fields and
 * routes taps on the submit button to clickSubmit. Each view is looked up by id from the given
 * root, and a missing or mistyped view makes the constructor throw. unbind releases the references
 * and the listener and can only be called once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.library.widget.MultiInput;

public class SpecialLineEditRouteV2Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeat call can be detected and rejected.
   */
  private SpecialLineEditRouteV2Activity target;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View viewSubmit;

  @UiThread
  public SpecialLineEditRouteV2Activity_ViewBinding(SpecialLineEditRouteV2Activity target) {
    // The decor view is the root for the search, so setContentView must already have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialLineEditRouteV2Activity_ViewBinding(final SpecialLineEditRouteV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mMiStartInfo = Utils.findRequiredViewAsType(source, R.id.mi_start_info, "field 'mMiStartInfo'", MultiInput.class);
    target.mMiEndInfo = Utils.findRequiredViewAsType(source, R.id.mi_end_info, "field 'mMiEndInfo'", MultiInput.class);
    target.mMiPriceInfo = Utils.findRequiredViewAsType(source, R.id.mi_price_info, "field 'mMiPriceInfo'", MultiInput.class);
    target.mMiTimeInfo = Utils.findRequiredViewAsType(source, R.id.mi_time_info, "field 'mMiTimeInfo'", MultiInput.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // Repeat taps are dropped until the debouncing listener re-enables itself on the main thread,
    // so a double tap posts the route only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineEditRouteV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails at the check above instead
    // of running on released state.
    this.target = null;

    target.mMiStartInfo = null;
    target.mMiEndInfo = null;
    target.mMiPriceInfo = null;
    target.mMiTimeInfo = null;
    target.mEtRemark = null;
    target.mBtnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
