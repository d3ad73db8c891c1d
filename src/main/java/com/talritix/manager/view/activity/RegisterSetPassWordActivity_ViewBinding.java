/*
 * Looks up the activity's views by id and stores them in its fields, and sends clicks on the
 * purpose text and the submit button to the activity's onClick. unbind reverses this. The lookups
 * fail if a required id is missing from the layout. Listeners are debounced so repeated clicks are
 * filtered.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class RegisterSetPassWordActivity_ViewBinding implements Unbinder {
  private RegisterSetPassWordActivity target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  private View tvUserForView;

  private View loginButtonView;

  @UiThread
  public RegisterSetPassWordActivity_ViewBinding(RegisterSetPassWordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetPassWordActivity_ViewBinding(final RegisterSetPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditCancelText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditCancelText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the tvUserFor field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_user_for, "field 'tvUserFor' and method 'onClick'");
    target.tvUserFor = Utils.castView(view, R.id.tv_user_for, "field 'tvUserFor'", TextView.class);
    tvUserForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    // The submit button has no field, only a listener that is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetPassWordActivity target = this.target;
    // A second call fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password1 = null;
    target.password2 = null;
    target.toolbar = null;
    target.tvUserFor = null;
    target.mEtCompanyName = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    tvUserForView.setOnClickListener(null);
    tvUserForView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
