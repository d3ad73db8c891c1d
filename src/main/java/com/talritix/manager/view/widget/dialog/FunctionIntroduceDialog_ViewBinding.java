/*
 * Looks up FunctionIntroduceDialog's title, list and confirm views under a source view and assigns
 * them to its fields, throwing with the field named if a view is missing or has the wrong type.
 * unbind nulls those three fields once and throws if called again.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class FunctionIntroduceDialog_ViewBinding implements Unbinder {
  private FunctionIntroduceDialog target;

  @UiThread
  public FunctionIntroduceDialog_ViewBinding(FunctionIntroduceDialog target) {
    // The decor view is the window's top view, so the search covers all of the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionIntroduceDialog_ViewBinding(FunctionIntroduceDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionIntroduceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.list = null;
    target.btnConfirm = null;
  }
}
