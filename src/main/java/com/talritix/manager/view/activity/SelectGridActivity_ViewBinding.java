/*
 * Binds SelectGridActivity's toolbar and grid fields to views in its window and clears them on
 * unbind. Either view missing, or of the wrong type, makes the constructor throw.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.res.R;

public class SelectGridActivity_ViewBinding implements Unbinder {
  private SelectGridActivity target;

  @UiThread
  public SelectGridActivity_ViewBinding(SelectGridActivity target) {
    // The one-argument form searches the whole window's decor view, so content set by
    // setContentView is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGridActivity_ViewBinding(SelectGridActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching the activity again.
    this.target = null;

    target.toolbar = null;
    target.gridView = null;
  }
}
