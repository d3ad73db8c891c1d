/*
 * Fills the seven TextView fields of a ContactLocalListActivity list-row ViewHolder from the row's
 * root view, and clears them again in unbind. The constructor runs every lookup at once. unbind
 * drops the target reference before clearing fields, so each binding object can be unbound only
 * once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactLocalListActivity$ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactLocalListActivity.ContactAdapter.ViewHolder target;

  @UiThread
  public ContactLocalListActivity$ContactAdapter$ViewHolder_ViewBinding(
      ContactLocalListActivity.ContactAdapter.ViewHolder target, View source) {
    // The target is stored so that unbind can reach the same holder later.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view has a
    // different type. The quoted field name is used only in that error message.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNewFlag = Utils.findRequiredViewAsType(source, R.id.tv_new_flag, "field 'mTvNewFlag'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvActionBtn = Utils.findRequiredViewAsType(source, R.id.tv_action_btn, "field 'mTvActionBtn'", TextView.class);
    target.mTvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'mTvStateDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactLocalListActivity.ContactAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected even while the holder itself is still
    // referenced.
    target.mTvIndex = null;
    target.mTvHead = null;
    target.mTvName = null;
    target.mTvNewFlag = null;
    target.mTvDesc = null;
    target.mTvActionBtn = null;
    target.mTvStateDesc = null;
  }
}
