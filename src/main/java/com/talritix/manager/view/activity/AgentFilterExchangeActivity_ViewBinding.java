/*
 * Wires AgentFilterExchangeActivity to its layout when ButterKnife.bind runs. The constructor
 * looks up each required view under source, stores it in the activity's fields, and attaches click
 * handlers that call date, cancel and search. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears the activity's view fields and those listeners,
 * and it may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.CommonInputItemView;

public class AgentFilterExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  private AgentFilterExchangeActivity target;

  private View dateView;

  private View cancelView;

  private View searchView;

  @UiThread
  public AgentFilterExchangeActivity_ViewBinding(AgentFilterExchangeActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentFilterExchangeActivity_ViewBinding(final AgentFilterExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    // The date label is both a bound field and a click target, hence one lookup followed by a cast
    // to TextView. A missing id or a wrong type fails with the description string given.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'date'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    // Debouncing keeps a rapid repeat tap from running date, and so opening the picker, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    target.citvName = Utils.findRequiredViewAsType(source, R.id.citv_name, "field 'citvName'", CommonInputItemView.class);
    target.citvPhone = Utils.findRequiredViewAsType(source, R.id.citv_phone, "field 'citvPhone'", CommonInputItemView.class);
    target.citvNumber = Utils.findRequiredViewAsType(source, R.id.citv_number, "field 'citvNumber'", CommonInputItemView.class);
    target.spBackStatus = Utils.findRequiredViewAsType(source, R.id.sp_back_status, "field 'spBackStatus'", Spinner.class);
    target.spSignStatus = Utils.findRequiredViewAsType(source, R.id.sp_sign_status, "field 'spSignStatus'", Spinner.class);
    // Cancel and search are bound only for clicks, so no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentFilterExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.tvDate = null;
    target.citvName = null;
    target.citvPhone = null;
    target.citvNumber = null;
    target.spBackStatus = null;
    target.spSignStatus = null;

    dateView.setOnClickListener(null);
    dateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
