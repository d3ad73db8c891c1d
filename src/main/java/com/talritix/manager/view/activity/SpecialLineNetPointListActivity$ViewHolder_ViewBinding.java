/*
 * Binds the title, edit button and delete button views of one net point row to the holder's
 * fields, failing if any of the three IDs is missing from the row. unbind clears the fields again.
 * No click handlers are set here, because the holder sets its own listeners each time it binds an
 * item.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class SpecialLineNetPointListActivity$ViewHolder_ViewBinding implements Unbinder {
  private SpecialLineNetPointListActivity.ViewHolder target;

  @UiThread
  public SpecialLineNetPointListActivity$ViewHolder_ViewBinding(
      SpecialLineNetPointListActivity.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEditBtn = Utils.findRequiredViewAsType(source, R.id.tv_edit_btn, "field 'mTvEditBtn'", TextView.class);
    target.mTvDelBtn = Utils.findRequiredViewAsType(source, R.id.tv_del_btn, "field 'mTvDelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineNetPointListActivity.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvEditBtn = null;
    target.mTvDelBtn = null;
  }
}
