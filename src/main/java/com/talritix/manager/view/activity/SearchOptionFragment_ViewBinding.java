/*
 * Binds SearchOptionFragment's three icon fields to views in its layout and routes their clicks to
 * the fragment's click methods. The constructor looks up each view, stores it both on the target
 * and in a local field, and attaches a debouncing click listener. unbind reverses this exactly
 * once, clearing the target's fields and detaching the listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import talritix.res.R;

public class SearchOptionFragment_ViewBinding implements Unbinder {
  private SearchOptionFragment target;

  /**
   * Each view is kept here so unbind can detach its listener after the target's fields have been
   * cleared.
   */
  private View viewIvWaybill;

  private View viewIvFriend;

  private View viewIvSl;

  @UiThread
  public SearchOptionFragment_ViewBinding(final SearchOptionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_waybill, "field 'ivWaybill' and method 'clickWaybill'");
    target.ivWaybill = Utils.castView(view, R.id.iv_waybill, "field 'ivWaybill'", ImageView.class);
    viewIvWaybill = view;
    // The debouncing listener ignores a burst of rapid taps after the first, so one quick double
    // tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWaybill();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_friend, "field 'ivFriend' and method 'clickFriend'");
    target.ivFriend = Utils.castView(view, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    viewIvFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sl, "field 'ivSl' and method 'clickSl'");
    target.ivSl = Utils.castView(view, R.id.iv_sl, "field 'ivSl'", ImageView.class);
    viewIvSl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOptionFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWaybill = null;
    target.ivFriend = null;
    target.ivSl = null;

    // Detaching the listeners drops the anonymous listeners, which each hold a reference to the
    // fragment.
    viewIvWaybill.setOnClickListener(null);
    viewIvWaybill = null;
    viewIvFriend.setOnClickListener(null);
    viewIvFriend = null;
    viewIvSl.setOnClickListener(null);
    viewIvSl = null;
  }
}
