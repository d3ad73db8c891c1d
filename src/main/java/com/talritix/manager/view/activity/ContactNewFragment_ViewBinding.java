/*
 * Binds ContactNewFragment's eleven view fields from the given root view. It also attaches click
 * handlers: popup_button calls clickAddFriend and search_layout calls clickSearch. The two
 * clickable views are kept in fields so that unbind can remove their listeners after nulling the
 * fragment's fields. A second unbind throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.LetterListView;

public class ContactNewFragment_ViewBinding implements Unbinder {
  private ContactNewFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment's own field has been nulled by then.
   */
  private View popupButtonView;

  private View searchLayoutView;

  @UiThread
  public ContactNewFragment_ViewBinding(final ContactNewFragment target, View source) {
    this.target = target;

    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRvFriendContact = Utils.findRequiredViewAsType(source, R.id.rv_friend_contact, "field 'mRvFriendContact'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", LetterListView.class);
    target.mGoBackText = Utils.findRequiredViewAsType(source, R.id.go_back_text, "field 'mGoBackText'", TextView.class);
    target.mActionBarGoBack = Utils.findRequiredViewAsType(source, R.id.action_bar_go_back, "field 'mActionBarGoBack'", RelativeLayout.class);
    // The view is looked up once and then cast, because it serves both as a field and as a click
    // source. The message names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.popup_button, "field 'mPopupButton' and method 'clickAddFriend'");
    target.mPopupButton = Utils.castView(view, R.id.popup_button, "field 'mPopupButton'", RelativeLayout.class);
    popupButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so clickAddFriend does not run
    // twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddFriend();
      }
    });
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'clickSearch'");
    target.mSearchLayout = Utils.castView(view, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    // The dialog and the remaining views are plain lookups with no listeners attached.
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'flContent'", FrameLayout.class);
    target.tvShuntingEntrance = Utils.findRequiredViewAsType(source, R.id.shunting_entrance, "field 'tvShuntingEntrance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mRvFriendContact = null;
    target.mSideBar = null;
    target.mGoBackText = null;
    target.mActionBarGoBack = null;
    target.mPopupButton = null;
    target.mHint = null;
    target.mSearchLayout = null;
    target.mDialog = null;
    target.flContent = null;
    target.tvShuntingEntrance = null;

    // Listeners are removed from the saved views so that the views no longer point back to the
    // fragment after it is unbound.
    popupButtonView.setOnClickListener(null);
    popupButtonView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
