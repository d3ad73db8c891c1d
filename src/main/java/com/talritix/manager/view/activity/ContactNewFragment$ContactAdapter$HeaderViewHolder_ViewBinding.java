/*
 * Connects the contact list's header row holder to its layout. The constructor finds each required
 * view by id, stores it in the holder's fields, and wires the new-friend and system-contact rows
 * to the holder's click methods. unbind later undoes all of that. The two clickable views are also
 * kept here so their listeners can be removed, and target doubles as the bound/unbound flag.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class ContactNewFragment$ContactAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ContactNewFragment.ContactAdapter.HeaderViewHolder target;

  /**
   * Kept only so unbind can detach the click listener after the holder's own field has been
   * nulled.
   */
  private View newFriendView;

  private View systemContactView;

  @UiThread
  public ContactNewFragment$ContactAdapter$HeaderViewHolder_ViewBinding(
      final ContactNewFragment.ContactAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mUrvNewFriendCount = Utils.findRequiredViewAsType(source, R.id.new_friend_count, "field 'mUrvNewFriendCount'", UnReadView.class);
    // Each required lookup throws, naming the field in its message, when the id is absent from
    // source, so a header layout missing any of these views fails when the header is created.
    view = Utils.findRequiredView(source, R.id.ll_new_friend, "field 'mLlNewFriend' and method 'clickNewFriend'");
    target.mLlNewFriend = Utils.castView(view, R.id.ll_new_friend, "field 'mLlNewFriend'", LinearLayout.class);
    newFriendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the holder's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNewFriend();
      }
    });
    target.mIvSystemArrow = Utils.findRequiredViewAsType(source, R.id.iv_system_arrow, "field 'mIvSystemArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_contact, "field 'mLlSystemContact' and method 'clickSystemContact'");
    target.mLlSystemContact = Utils.castView(view, R.id.ll_system_contact, "field 'mLlSystemContact'", LinearLayout.class);
    systemContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSystemContact();
      }
    });
    target.mAhlvSystemContact = Utils.findRequiredViewAsType(source, R.id.ahlv_system_contact, "field 'mAhlvSystemContact'", AutoHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactNewFragment.ContactAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrvNewFriendCount = null;
    target.mLlNewFriend = null;
    target.mIvSystemArrow = null;
    target.mLlSystemContact = null;
    target.mAhlvSystemContact = null;

    newFriendView.setOnClickListener(null);
    newFriendView = null;
    systemContactView.setOnClickListener(null);
    systemContactView = null;
  }
}
