/*
 * Binds LoanInstallmentSuccessActivity's firstDate text view and done button from a root view,
 * which the one-argument constructor takes from the window's decor view, and routes debounced
 * clicks on done to commit. The done view is looked up once and used both for the field, after a
 * cast to Button, and for the listener. unbind works once only; it throws if called again, nulls
 * both fields and removes the listener that held the activity.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.resource.R;

public class LoanInstallmentSuccessActivity_ViewBinding implements Unbinder {
  private LoanInstallmentSuccessActivity target;

  private View viewDone;

  @UiThread
  public LoanInstallmentSuccessActivity_ViewBinding(LoanInstallmentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanInstallmentSuccessActivity_ViewBinding(final LoanInstallmentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.firstDate = Utils.findRequiredViewAsType(source, R.id.first_date, "field 'firstDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'commit'");
    // castView fails with the given description if the view under done is not a Button.
    target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanInstallmentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstDate = null;
    target.done = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
