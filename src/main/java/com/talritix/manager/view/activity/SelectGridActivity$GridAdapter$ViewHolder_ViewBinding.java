/*
 * Fills the description TextView of a grid cell holder from the cell view and clears it again on
 * unbind. It is used each time SelectGridActivity creates a new cell.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.res.R;

public class SelectGridActivity$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGridActivity.GridAdapter.ViewHolder target;

  @UiThread
  public SelectGridActivity$GridAdapter$ViewHolder_ViewBinding(
      SelectGridActivity.GridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the cell layout has no view with this id, or if that view is not a TextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGridActivity.GridAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
