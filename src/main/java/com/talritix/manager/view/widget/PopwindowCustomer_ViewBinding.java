/*
 * Wires PopwindowCustomer's @BindView fields and @OnClick methods to the views of its inflated
 * layout, and undoes that wiring on unbind. ButterKnife.bind(this, view) in PopwindowCustomer
 * finds this class by its _ViewBinding suffix and calls the constructor with the popup and its
 * root view. Each clickable view is held in a field of its own, so unbind can remove its listener
 * after the target reference is cleared. The constructor is marked for the UI thread, and unbind
 * may succeed only once.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

public class PopwindowCustomer_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private PopwindowCustomer target;

  private View customerView;

  private View closeView;

  private View agreeView;

  private View telephoneView;

  private View goldTelephoneView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, and the
   * message names the field or method, so a layout change fails at bind time instead of as a later
   * null.
   */
  @UiThread
  public PopwindowCustomer_ViewBinding(final PopwindowCustomer target, View source) {
    this.target = target;

    View view;
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvYearAndMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_and_month, "field 'tvYearAndMonth'", TextView.class);
    target.tvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tvDayOfWeek'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephoneString = Utils.findRequiredViewAsType(source, R.id.tv_telephone_string, "field 'tvTelephoneString'", TextView.class);
    // tv_customer is both a bound field and a click target, so it is found once as a plain View,
    // then cast for the field and kept in customerView for its listener.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'customer'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    customerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // customer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customer();
      }
    });
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.llGoldCustomer = Utils.findRequiredViewAsType(source, R.id.ll_gold_customer, "field 'llGoldCustomer'", LinearLayout.class);
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    // iv_close has no field, only a handler, so it is kept solely in closeView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'agreee'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreee();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_telephone, "method 'telephone'");
    telephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telephone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_telephone, "method 'goldTelephone'");
    goldTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goldTelephone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that this.target can be cleared first; a second call then throws
    // instead of clearing twice.
    PopwindowCustomer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvYearAndMonth = null;
    target.tvDayOfWeek = null;
    target.tvName = null;
    target.tvTelephoneString = null;
    target.tvCustomer = null;
    target.llCustomer = null;
    target.llGoldCustomer = null;
    target.civIcon = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures the popup as target and would keep it reachable from the views.
    customerView.setOnClickListener(null);
    customerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    telephoneView.setOnClickListener(null);
    telephoneView = null;
    goldTelephoneView.setOnClickListener(null);
    goldTelephoneView = null;
  }
}
