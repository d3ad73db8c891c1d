/*
 * Wires the views of EmployeeACOrderListActivity to its fields and click methods. The constructor
 * finds two TextViews and a CheckBox by resource id and stores them in the activity. It attaches
 * debounced click listeners to the choose and choose_total views, which call the activity's
 * clickChoose and clickChooseTotal. It keeps its own references to those two views so unbind can
 * detach their listeners; unbind clears everything and may run only once.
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

public class EmployeeACOrderListActivity_ViewBinding implements Unbinder {
  private EmployeeACOrderListActivity target;

  /**
   * Held only so unbind can remove the listener set on it in the constructor.
   */
  private View viewChoose;

  private View viewChooseTotal;

  @UiThread
  public EmployeeACOrderListActivity_ViewBinding(EmployeeACOrderListActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched for in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeACOrderListActivity_ViewBinding(final EmployeeACOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'tvFreight'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheckBox'", CheckBox.class);
    // findRequiredView fails when the id is absent; the description string names the bound method
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.choose, "method 'clickChoose'");
    viewChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_total, "method 'clickChooseTotal'");
    viewChooseTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChooseTotal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeACOrderListActivity target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws instead of
    // touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFreight = null;
    target.tvTotal = null;
    target.mCheckBox = null;

    viewChoose.setOnClickListener(null);
    viewChoose = null;
    viewChooseTotal.setOnClickListener(null);
    viewChooseTotal = null;
  }
}
