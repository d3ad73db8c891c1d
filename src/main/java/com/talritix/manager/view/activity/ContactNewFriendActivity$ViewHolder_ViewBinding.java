/*
 * Binds and releases the six text views of a new-friend row holder. The constructor finds each
 * field's view inside the row by its id with findRequiredViewAsType, which throws when a view is
 * absent or has another type. A layout missing one of these ids therefore fails when the row is
 * bound, not later. unbind nulls the fields so the row's views are no longer held.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactNewFriendActivity$ViewHolder_ViewBinding implements Unbinder {
  private ContactNewFriendActivity.ViewHolder target;

  @UiThread
  public ContactNewFriendActivity$ViewHolder_ViewBinding(ContactNewFriendActivity.ViewHolder target, View source) {
    this.target = target;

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
    ContactNewFriendActivity.ViewHolder target = this.target;
    // A second unbind throws, because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvName = null;
    target.mTvNewFlag = null;
    target.mTvDesc = null;
    target.mTvActionBtn = null;
    target.mTvStateDesc = null;
  }
}
