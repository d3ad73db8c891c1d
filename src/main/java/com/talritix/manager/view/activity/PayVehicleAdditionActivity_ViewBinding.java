/*
 * Connects PayVehicleAdditionActivity's annotated fields to views in its layout. Clicks on either
 * deduction-type view go to clickDeductionType, and clicks on the done view go to clickDone. The
 * constructor resolves every view as required, and unbind reverses the work by clearing the target
 * fields and detaching the listeners installed here.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.library.widget.EditCancelText;

import talritix.manager.R;

public class PayVehicleAdditionActivity_ViewBinding implements Unbinder {
  private PayVehicleAdditionActivity target;

  /**
   * The three clickable views are kept in fields so that unbind can detach their listeners after
   * the target has been released.
   */
  private View viewDeductionType;

  private View viewDeductionTypeFragment;

  private View viewDone;

  @UiThread
  public PayVehicleAdditionActivity_ViewBinding(PayVehicleAdditionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be attached when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVehicleAdditionActivity_ViewBinding(final PayVehicleAdditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another class, and the
    // quoted text names the field in that error.
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'tvInputTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'etInput'", EditCancelText.class);
    view = Utils.findRequiredView(source, R.id.deduction_type, "field 'tvDeductionType' and method 'clickDeductionType'");
    target.tvDeductionType = Utils.castView(view, R.id.deduction_type, "field 'tvDeductionType'", TextView.class);
    viewDeductionType = view;
    // A DebouncingOnClickListener ignores a second tap that follows too soon, so a quick double
    // tap opens only one action sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeductionType();
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'etReason'", EditText.class);
    // The row container is bound to the same handler as the label, so tapping anywhere on the row
    // opens the type picker.
    view = Utils.findRequiredView(source, R.id.deduction_type_fragment, "field 'llDeductionTypeFragment' and method 'clickDeductionType'");
    target.llDeductionTypeFragment = Utils.castView(view, R.id.deduction_type_fragment, "field 'llDeductionTypeFragment'", LinearLayout.class);
    viewDeductionTypeFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeductionType();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'clickDone'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVehicleAdditionActivity target = this.target;
    // A second call to unbind throws, and target is cleared before the fields so that the check
    // holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInputTitle = null;
    target.etInput = null;
    target.tvDeductionType = null;
    target.etReason = null;
    target.llDeductionTypeFragment = null;

    viewDeductionType.setOnClickListener(null);
    viewDeductionType = null;
    viewDeductionTypeFragment.setOnClickListener(null);
    viewDeductionTypeFragment = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
