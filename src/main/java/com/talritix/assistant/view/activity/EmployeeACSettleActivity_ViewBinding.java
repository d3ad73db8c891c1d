/*
 * Wires the views of EmployeeACSettleActivity: two TextViews, the MultiInput and the CheckBox are
 * found by id and stored in the activity's fields. The sure view gets a debounced listener that
 * calls clickSure, and is kept so unbind can remove that listener. unbind clears every field and
 * throws if called a second time.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MultiInput;

public class EmployeeACSettleActivity_ViewBinding implements Unbinder {
  private EmployeeACSettleActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View viewSure;

  @UiThread
  public EmployeeACSettleActivity_ViewBinding(EmployeeACSettleActivity target) {
    // Looks views up from the decor view, which covers the activity's whole window tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeACSettleActivity_ViewBinding(final EmployeeACSettleActivity target, View source) {
    this.target = target;

    View view;
    target.tvEmployeeAccOrderNo = Utils.findRequiredViewAsType(source, R.id.employee_acc_order_no, "field 'tvEmployeeAccOrderNo'", TextView.class);
    target.tvEmployeeAccFreight = Utils.findRequiredViewAsType(source, R.id.employee_acc_freight, "field 'tvEmployeeAccFreight'", TextView.class);
    target.miInput = Utils.findRequiredViewAsType(source, R.id.multi_input, "field 'miInput'", MultiInput.class);
    target.cbCreateNote = Utils.findRequiredViewAsType(source, R.id.create_note, "field 'cbCreateNote'", CheckBox.class);
    // A missing sure id fails here, with clickSure named in the failure message.
    view = Utils.findRequiredView(source, R.id.sure, "method 'clickSure'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeACSettleActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmployeeAccOrderNo = null;
    target.tvEmployeeAccFreight = null;
    target.miInput = null;
    target.cbCreateNote = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
