/*
 * Fills ContactLocalListActivity's five @BindView fields and clears them in unbind. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must
 * already have run. Any missing or mistyped view throws during construction.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.LetterListView;

public class ContactLocalListActivity_ViewBinding implements Unbinder {
  private ContactLocalListActivity target;

  @UiThread
  public ContactLocalListActivity_ViewBinding(ContactLocalListActivity target) {
    // The decor view contains the whole window, so views from the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactLocalListActivity_ViewBinding(ContactLocalListActivity target, View source) {
    this.target = target;

    // Each lookup fails fast when the layout lacks the id or has a different view type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAhlvFriendContact = Utils.findRequiredViewAsType(source, R.id.ahlv_friend_contact, "field 'mAhlvFriendContact'", ListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", LetterListView.class);
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactLocalListActivity target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAhlvFriendContact = null;
    target.mDialog = null;
    target.mSideBar = null;
    target.mLlHint = null;
  }
}
