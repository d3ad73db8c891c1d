/*
 * Fills the four view fields of ContactListActivity.ContactViewHolder from an item view and clears
 * them again in unbind. Every lookup is required, so an item layout that lacks tv_head, tv_name,
 * tv_phone or v_divider fails at binding time and not later. unbind may run only once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ContactListActivity$ContactViewHolder_ViewBinding implements Unbinder {
  private ContactListActivity.ContactViewHolder target;

  @UiThread
  public ContactListActivity$ContactViewHolder_ViewBinding(ContactListActivity.ContactViewHolder target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The divider is taken as a plain View because the holder only changes its visibility.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity.ContactViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mVDivider = null;
  }
}
