/*
 * Fills AccountFilterDialog's bound view fields by looking up each id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the dialog window's decor view as
 * that root, so it must run after the content view is set. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.talritix.assistant.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class AccountFilterDialog_ViewBinding implements Unbinder {
  private AccountFilterDialog target;

  @UiThread
  public AccountFilterDialog_ViewBinding(AccountFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountFilterDialog_ViewBinding(AccountFilterDialog target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.etBranch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'etBranch'", EditText.class);
    target.etWaybill = Utils.findRequiredViewAsType(source, R.id.et_waybill, "field 'etWaybill'", InstantAutoComplete.class);
    target.gvReimburseStatus = Utils.findRequiredViewAsType(source, R.id.gv_reimburse_status, "field 'gvReimburseStatus'", GridView.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", Button.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFilterDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewLeft = null;
    target.etBranch = null;
    target.etWaybill = null;
    target.gvReimburseStatus = null;
    target.llGrid = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
