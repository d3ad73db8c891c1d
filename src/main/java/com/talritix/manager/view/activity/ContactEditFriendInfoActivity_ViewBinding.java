/*
 * Connects ContactEditFriendInfoActivity's view fields and remark-row click to views in its
 * layout, and undoes that on unbind. The one-argument constructor searches the window's decor
 * view, and each lookup fails if its view is absent or of the wrong type.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactEditFriendInfoActivity_ViewBinding implements Unbinder {
  private ContactEditFriendInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from the remark row.
   */
  private View remarkNameView;

  @UiThread
  public ContactEditFriendInfoActivity_ViewBinding(ContactEditFriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactEditFriendInfoActivity_ViewBinding(final ContactEditFriendInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'mTvRemarkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_remark_name, "field 'mLlRemarkName' and method 'clickEditRemarkName'");
    target.mLlRemarkName = Utils.castView(view, R.id.ll_remark_name, "field 'mLlRemarkName'", LinearLayout.class);
    remarkNameView = view;
    // A debouncing listener forwards taps to clickEditRemarkName, dropping taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEditRemarkName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactEditFriendInfoActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvRemarkName = null;
    target.mLlRemarkName = null;

    remarkNameView.setOnClickListener(null);
    remarkNameView = null;
  }
}
