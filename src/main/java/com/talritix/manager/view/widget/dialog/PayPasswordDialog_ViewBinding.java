/*
 * Wires PayPasswordDialog's annotated views and click handlers: each required view is looked up
 * under the dialog's window decor view and stored in the dialog's package-private fields, and the
 * forgot-password and close views get listeners that call forgot_password and clickClose. The two
 * click views are also kept here so unbind can detach their listeners.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.password.NumInputBoardView;
import com.talritix.library.password.ViewPassword;

public class PayPasswordDialog_ViewBinding implements Unbinder {
  private PayPasswordDialog target;

  private View viewForgotPassword;

  private View viewCloseBtn;

  @UiThread
  public PayPasswordDialog_ViewBinding(PayPasswordDialog target) {
    // Without an explicit root, lookups search the dialog window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordDialog_ViewBinding(final PayPasswordDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is absent or the
    // view has the wrong type.
    target.mVpPassword = Utils.findRequiredViewAsType(source, R.id.vp_password, "field 'mVpPassword'", ViewPassword.class);
    target.mNibvInputBoard = Utils.findRequiredViewAsType(source, R.id.nibv_input_board, "field 'mNibvInputBoard'", NumInputBoardView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'mVForgotPassword' and method 'forgot_password'");
    target.mVForgotPassword = view;
    viewForgotPassword = view;
    // Debouncing listeners drop clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_btn, "method 'clickClose'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordDialog target = this.target;
    // Unbinding twice throws; after the first call the dialog's bound fields and both click
    // listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPassword = null;
    target.mNibvInputBoard = null;
    target.mTvPayType = null;
    target.mTvPayMoney = null;
    target.mVForgotPassword = null;

    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
