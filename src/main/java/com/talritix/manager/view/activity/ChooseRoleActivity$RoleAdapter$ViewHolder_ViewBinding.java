/*
 * Binds the grid cell holder's icon, text and ll_container fields to their views by id and clears
 * them on unbind. A missing view or one of the wrong type makes binding fail with the quoted field
 * name. A second unbind throws IllegalStateException.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ChooseRoleActivity$RoleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseRoleActivity.RoleAdapter.ViewHolder target;

  @UiThread
  public ChooseRoleActivity$RoleAdapter$ViewHolder_ViewBinding(ChooseRoleActivity.RoleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRoleActivity.RoleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.llContainer = null;
  }
}
