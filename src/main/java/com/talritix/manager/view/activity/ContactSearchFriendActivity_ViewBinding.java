/*
 * Binds ContactSearchFriendActivity's @BindView fields by view id and wires its three @OnClick
 * methods through DebouncingOnClickListener, which drops rapid repeat clicks. The constructor
 * fills the fields and keeps the clickable views. unbind clears the fields, detaches the listeners
 * and may run only once per binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactSearchFriendActivity_ViewBinding implements Unbinder {
  private ContactSearchFriendActivity target;

  private View viewCancelBtn;

  private View viewSearchHint;

  private View viewInvite;

  @UiThread
  public ContactSearchFriendActivity_ViewBinding(ContactSearchFriendActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSearchFriendActivity_ViewBinding(final ContactSearchFriendActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the given description if the id is missing or the view has
    // another type, so a layout without one of these ids fails at bind time.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "field 'mTvCancelBtn' and method 'clickCancel'");
    target.mTvCancelBtn = Utils.castView(view, R.id.tv_cancel_btn, "field 'mTvCancelBtn'", TextView.class);
    // Kept so unbind can remove this view's listener after the activity fields are cleared.
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    target.mTvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'mTvSearchContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_hint, "field 'mLlSearchHint' and method 'clickSearch'");
    target.mLlSearchHint = Utils.castView(view, R.id.ll_search_hint, "field 'mLlSearchHint'", LinearLayout.class);
    viewSearchHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'clickInvite'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", Button.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInvite();
      }
    });
    target.mLlStranger = Utils.findRequiredViewAsType(source, R.id.ll_stranger, "field 'mLlStranger'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSearchFriendActivity target = this.target;
    // A second call throws, because target is set to null on the first call before anything else
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvCancelBtn = null;
    target.mTvSearchContent = null;
    target.mLlSearchHint = null;
    target.mTvHead = null;
    target.mTvPhoneTitle = null;
    target.mBtnInvite = null;
    target.mLlStranger = null;

    // Listeners are removed from the kept views so later clicks no longer reach the activity.
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewSearchHint.setOnClickListener(null);
    viewSearchHint = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
