/*
 * Wires ContactAddFriendActivity to its layout through ButterKnife. The constructor looks up seven
 * views into the activity's fields and gives four clickable views debounced listeners that forward
 * taps to clickSearch, clickScan, clickLocal and clickTMS. Those four views are kept in private
 * fields so unbind can detach their listeners. Unbind may run only once: it clears the activity's
 * fields and listeners so the views stop holding the activity.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import talritix.app.R;

public class ContactAddFriendActivity_ViewBinding implements Unbinder {
  private ContactAddFriendActivity target;

  private View viewTvSearch;

  private View viewRlScan;

  private View viewRlLocal;

  private View viewRlTms;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout; the content view must already be set.
   */
  @UiThread
  public ContactAddFriendActivity_ViewBinding(ContactAddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAddFriendActivity_ViewBinding(final ContactAddFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type. A layout change therefore fails here, not later as a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
    target.mIvCmm = Utils.findRequiredViewAsType(source, R.id.iv_cmm, "field 'mIvCmm'", ImageView.class);
    target.mTvCmmTitle = Utils.findRequiredViewAsType(source, R.id.tv_cmm_title, "field 'mTvCmmTitle'", TextView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mTvScanTitle = Utils.findRequiredViewAsType(source, R.id.tv_scan_title, "field 'mTvScanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    // The view is stored before its listener is attached so unbind can remove that listener; the
    // local variable is then reused for the next lookup.
    viewTvSearch = view;
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap does not run clickSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'clickScan'");
    viewRlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_local, "method 'clickLocal'");
    viewRlLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tms, "method 'clickTMS'");
    viewRlTms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTMS();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAddFriendActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvPhone = null;
    target.mTvPhoneTitle = null;
    target.mIvCmm = null;
    target.mTvCmmTitle = null;
    target.mIvScan = null;
    target.mTvScanTitle = null;

    // Removing each listener drops the anonymous listeners, which capture the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewRlScan.setOnClickListener(null);
    viewRlScan = null;
    viewRlLocal.setOnClickListener(null);
    viewRlLocal = null;
    viewRlTms.setOnClickListener(null);
    viewRlTms = null;
  }
}
