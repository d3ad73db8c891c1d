/*
 * Binds the activity's elvList field to the elv_list view and releases it in unbind. The
 * one-argument constructor searches the window's decor view, so the layout holding elv_list must
 * already be attached to the window. Otherwise the required lookup fails. A second unbind throws
 * because the target is already cleared.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.preview.AutoHeightExpandableListView;

public class TorpedoResponsibilityPersonActivity_ViewBinding implements Unbinder {
  private TorpedoResponsibilityPersonActivity target;

  @UiThread
  public TorpedoResponsibilityPersonActivity_ViewBinding(TorpedoResponsibilityPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TorpedoResponsibilityPersonActivity_ViewBinding(TorpedoResponsibilityPersonActivity target, View source) {
    this.target = target;

    target.elvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elvList'", AutoHeightExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorpedoResponsibilityPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvList = null;
  }
}
