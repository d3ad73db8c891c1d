/*
 * Connects ContactFragment's five row fields and click handlers to the views under a given root,
 * and later disconnects them. The constructor finds each required row by id and casts it into the
 * fragment field. It keeps its own reference to the row and installs a click listener that calls
 * the matching fragment method. unbind clears the fragment fields and then the listeners, and it
 * may run only once because target is set to null on the first call.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the marker that the bindings are still
   * active.
   */
  private ContactFragment target;

  /**
   * Row references are kept here as well, so unbind can remove the listeners after the fragment's
   * own fields have been cleared.
   */
  private View corView;
  private View ceeView;
  private View companyView;
  private View employeeView;
  private View driverView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing or the
    // view cannot be cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_consignor, "field 'mRlConsignor' and method 'clickCor'");
    target.mRlConsignor = Utils.castView(view, R.id.rl_consignor, "field 'mRlConsignor'", RelativeLayout.class);
    corView = view;
    // A DebouncingOnClickListener filters out clicks that follow one another immediately, so a
    // quick double tap calls clickCor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCor();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_consignee, "field 'mRlConsignee' and method 'clickCee'");
    target.mRlConsignee = Utils.castView(view, R.id.rl_consignee, "field 'mRlConsignee'", RelativeLayout.class);
    ceeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCee();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'clickCompany'");
    target.mRlCompany = Utils.castView(view, R.id.rl_company, "field 'mRlCompany'", RelativeLayout.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_employee, "field 'mRlEmployee' and method 'clickOrg'");
    target.mRlEmployee = Utils.castView(view, R.id.rl_employee, "field 'mRlEmployee'", RelativeLayout.class);
    employeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driver, "field 'mRlDriver' and method 'clickDriver'");
    target.mRlDriver = Utils.castView(view, R.id.rl_driver, "field 'mRlDriver'", RelativeLayout.class);
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDriver();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second call to unbind throws here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlConsignor = null;
    target.mRlConsignee = null;
    target.mRlCompany = null;
    target.mRlEmployee = null;
    target.mRlDriver = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // fragment.
    corView.setOnClickListener(null);
    corView = null;
    ceeView.setOnClickListener(null);
    ceeView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    employeeView.setOnClickListener(null);
    employeeView = null;
    driverView.setOnClickListener(null);
    driverView = null;
  }
}
