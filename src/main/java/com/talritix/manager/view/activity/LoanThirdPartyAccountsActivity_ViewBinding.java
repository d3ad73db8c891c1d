/*
 * Finds the activity's required views by id, stores them in its fields, and routes taps on the two
 * tab labels to consumption() and liability(). The two label views are kept so that unbind can
 * detach their listeners as well as clear every field. After unbind the binding cannot be used
 * again.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.common.R;

public class LoanThirdPartyAccountsActivity_ViewBinding implements Unbinder {
  private LoanThirdPartyAccountsActivity target;

  private View consumptionView;

  private View liabilityView;

  @UiThread
  public LoanThirdPartyAccountsActivity_ViewBinding(LoanThirdPartyAccountsActivity target) {
    // All id lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanThirdPartyAccountsActivity_ViewBinding(final LoanThirdPartyAccountsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws an exception whose message includes the
    // description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_consumption, "field 'tvConsumption' and method 'consumption'");
    target.tvConsumption = Utils.castView(view, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
    consumptionView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
    // fully handled on the main thread, so a rapid double tap runs switchTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consumption();
      }
    });
    target.tvConsumptionLine = Utils.findRequiredView(source, R.id.tv_consumption_line, "field 'tvConsumptionLine'");
    view = Utils.findRequiredView(source, R.id.tv_liability, "field 'tvLiability' and method 'liability'");
    target.tvLiability = Utils.castView(view, R.id.tv_liability, "field 'tvLiability'", TextView.class);
    liabilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liability();
      }
    });
    target.tvLiabilityLine = Utils.findRequiredView(source, R.id.tv_liability_line, "field 'tvLiabilityLine'");
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanThirdPartyAccountsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvConsumption = null;
    target.tvConsumptionLine = null;
    target.tvLiability = null;
    target.tvLiabilityLine = null;
    target.flContent = null;

    // The listeners are removed before the references are dropped, so the label views no longer
    // call into the activity.
    consumptionView.setOnClickListener(null);
    consumptionView = null;
    liabilityView.setOnClickListener(null);
    liabilityView = null;
  }
}
