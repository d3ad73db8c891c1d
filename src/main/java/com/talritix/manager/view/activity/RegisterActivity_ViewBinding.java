/*
 * Binds RegisterActivity's toolbar, the two input fields and the fetch-code button, and routes
 * clicks on the fetch-code and submit views to the same onClick handler. The clicked view is
 * passed through so onClick can tell the two apart by id. Lookups are required and throw at bind
 * time if an id is missing from the layout. unbind clears the fields and listeners and throws on a
 * second call.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.library.widget.EditCancelText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View fetchView;
  private View submitView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as root, so binding must follow setContentView, as RegisterActivity's
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userNum = Utils.findRequiredViewAsType(source, R.id.userNum, "field 'userNum'", EditCancelText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditCancelText.class);
    // The fetch-code view is both a field and a click source, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.fetch_verification_code, "field 'fetchVerificationCode' and method 'onClick'");
    target.fetchVerificationCode = Utils.castView(view, R.id.fetch_verification_code, "field 'fetchVerificationCode'", TextView.class);
    fetchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
    submitView = view;
    // The submit view has no field and is kept only so unbind can remove this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a repeat unbind throw.
    this.target = null;

    target.toolbar = null;
    target.userNum = null;
    target.verificationCode = null;
    target.fetchVerificationCode = null;

    fetchView.setOnClickListener(null);
    fetchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
