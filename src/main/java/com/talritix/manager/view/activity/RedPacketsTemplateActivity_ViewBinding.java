/*
 * Binds RedPacketsTemplateActivity's five EditCancelText fields and routes clicks on the line and
 * save views to clickLine() and save(). Each lookup is required, so a layout missing any of these
 * ids fails at bind time with an exception naming the field or method. The line and save views are
 * kept only so unbind can remove their listeners. unbind clears everything and refuses a second
 * call.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.library.widget.EditCancelText;

public class RedPacketsTemplateActivity_ViewBinding implements Unbinder {
  private RedPacketsTemplateActivity target;

  private View lineView;
  private View saveView;

  @UiThread
  public RedPacketsTemplateActivity_ViewBinding(RedPacketsTemplateActivity target) {
    // Lookups run against the decor view, which works because initView binds after the form has
    // been added to the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsTemplateActivity_ViewBinding(final RedPacketsTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'etCompanyName'", EditCancelText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'etTitle'", EditCancelText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'etAddress'", EditCancelText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'etTel'", EditCancelText.class);
    target.etLimit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'etLimit'", EditCancelText.class);
    view = Utils.findRequiredView(source, R.id.line, "method 'clickLine'");
    lineView = view;
    // The debounced listener ignores rapid repeat taps, so a quick double tap does not open the
    // line editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLine();
      }
    });;
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });;
  }

  @CallSuper
  @Override
  public void unbind() {
    RedPacketsTemplateActivity target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etTitle = null;
    target.etAddress = null;
    target.etTel = null;
    target.etLimit = null;

    lineView.setOnClickListener(null);
    lineView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
