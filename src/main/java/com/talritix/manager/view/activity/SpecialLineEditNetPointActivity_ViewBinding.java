/*
 * Binds the edit network point screen's two inputs and submit button into its fields, routes
 * submit clicks to clickSubmit(), and undoes both in unbind().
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

import talritix.manager.R;

import com.talritix.library.widget.MultiInput;

public class SpecialLineEditNetPointActivity_ViewBinding implements Unbinder {
  private SpecialLineEditNetPointActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view after the activity's field
   * is cleared.
   */
  private View submitView;

  @UiThread
  public SpecialLineEditNetPointActivity_ViewBinding(SpecialLineEditNetPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialLineEditNetPointActivity_ViewBinding(final SpecialLineEditNetPointActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMiNetPointInfo = Utils.findRequiredViewAsType(source, R.id.mi_net_point_info, "field 'mMiNetPointInfo'", MultiInput.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a fast double
    // tap reaches clickSubmit() once.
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
    SpecialLineEditNetPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiNetPointInfo = null;
    target.mEtRemark = null;
    target.mBtnSubmit = null;

    // Removing the listener stops a late click from calling into an activity whose bound fields
    // are now null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
