/*
 * Binds SelectItemView's list field to the AutoHeightListView with id list, found inside a given
 * root view, and nulls it on unbind, which may run only once.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SelectItemView_ViewBinding implements Unbinder {
  private SelectItemView target;

  @UiThread
  public SelectItemView_ViewBinding(SelectItemView target) {
    // Uses the view itself as root, matching ButterKnife.bind(this,this) in SelectItemView.init.
    this(target, target);
  }

  @UiThread
  public SelectItemView_ViewBinding(SelectItemView target, View source) {
    this.target = target;

    target.vlist = Utils.findRequiredViewAsType(source, R.id.list, "field 'vlist'", AutoHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vlist = null;
  }
}
