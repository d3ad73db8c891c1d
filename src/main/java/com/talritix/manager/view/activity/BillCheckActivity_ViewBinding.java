/*
 * Binds the activity's list view field to the view with the list id and nulls it on unbind. The
 * one-argument constructor searches the whole window decor view, so the layout holding that id
 * must already be in the window.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.AutoHeightListView;

public class BillCheckActivity_ViewBinding implements Unbinder {
  private BillCheckActivity target;

  @UiThread
  public BillCheckActivity_ViewBinding(BillCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillCheckActivity_ViewBinding(BillCheckActivity target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lvList'", AutoHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCheckActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
  }
}
