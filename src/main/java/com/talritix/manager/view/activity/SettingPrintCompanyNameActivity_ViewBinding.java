/*
 * Binds the company name screen's EditCancelText field by resource ID from the window's decor view
 * when ButterKnife.bind(this) runs on the activity, and sets it to null on unbind. The
 * one-argument constructor forwards to the two-argument one. A second unbind throws because target
 * is already cleared.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.library.widget.EditCancelText;

import talritix.manager.R;

public class SettingPrintCompanyNameActivity_ViewBinding implements Unbinder {
  private SettingPrintCompanyNameActivity target;

  @UiThread
  public SettingPrintCompanyNameActivity_ViewBinding(SettingPrintCompanyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrintCompanyNameActivity_ViewBinding(SettingPrintCompanyNameActivity target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the layout lacks company_name or that
    // view is not an EditCancelText.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'etCompanyName'", EditCancelText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrintCompanyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
  }
}
