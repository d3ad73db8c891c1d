/*
 * Binds the views of LoanCompanyCalculationActivity. It finds the heading text, city row, company
 * and freight inputs, next-step button, toolbar and city label in a view tree and assigns them to
 * the activity's fields. Clicks on the city row and the button are forwarded to the activity's
 * onClick. unbind undoes the assignments and listeners, and throws if called a second time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanCompanyCalculationActivity_ViewBinding implements Unbinder {
  private LoanCompanyCalculationActivity target;

  private View locationView;

  private View nextStepView;

  @UiThread
  public LoanCompanyCalculationActivity_ViewBinding(LoanCompanyCalculationActivity target) {
    // Searches the window decor view, so it is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanCompanyCalculationActivity_ViewBinding(final LoanCompanyCalculationActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The row is kept in locationView so unbind can detach its listener. The text only names the
    // field and method in the error raised if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etWaybill = Utils.findRequiredViewAsType(source, R.id.et_waybill, "field 'etWaybill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    nextStepView = view;
    // Debouncing ignores a quick repeat tap, which keeps a double tap on next step from starting
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanCompanyCalculationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call hit the exception above.
    this.target = null;

    target.textView2 = null;
    target.rlLocation = null;
    target.etCompany = null;
    target.etWaybill = null;
    target.nextStep = null;
    target.toolbar = null;
    target.tvCity = null;

    locationView.setOnClickListener(null);
    locationView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
