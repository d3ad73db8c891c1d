/*
 * Binds the activity's toolbar and grid view fields and clears them on unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class NetPointSelectForPadActivity_ViewBinding implements Unbinder {
  private NetPointSelectForPadActivity target;

  @UiThread
  public NetPointSelectForPadActivity_ViewBinding(NetPointSelectForPadActivity target) {
    // With no source view given, the lookup runs over the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetPointSelectForPadActivity_ViewBinding(NetPointSelectForPadActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type throws an error that names the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetPointSelectForPadActivity target = this.target;
    // A second unbind throws; the first one nulls both fields, dropping the activity's references
    // to those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gridView = null;
  }
}
