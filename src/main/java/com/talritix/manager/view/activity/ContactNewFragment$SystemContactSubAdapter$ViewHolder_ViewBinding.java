/*
 * Binds the system-contact sub-list holder's name and count text views from a list item in the
 * constructor, and releases them in unbind, which throws if it is called a second time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactNewFragment$SystemContactSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactNewFragment.SystemContactSubAdapter.ViewHolder target;

  @UiThread
  public ContactNewFragment$SystemContactSubAdapter$ViewHolder_ViewBinding(
      ContactNewFragment.SystemContactSubAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views are required; a layout lacking either id makes the lookup throw while the row is
    // being created.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactNewFragment.SystemContactSubAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCount = null;
  }
}
