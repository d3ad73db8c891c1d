/*
 * Binds RedPacketsHistoryActivity's two tab labels. Each one is looked up once, stored in its
 * field and wired to clickUser or clickCompany through a debouncing listener. The views are kept
 * so that unbind can detach the listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.common.R;

public class RedPacketsHistoryActivity_ViewBinding implements Unbinder {
  private RedPacketsHistoryActivity target;

  private View mUserView;

  private View mCompanyView;

  @UiThread
  public RedPacketsHistoryActivity_ViewBinding(RedPacketsHistoryActivity target) {
    // Searches under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsHistoryActivity_ViewBinding(final RedPacketsHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no user view, naming both the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.user, "field 'tvUser' and method 'clickUser'");
    target.tvUser = Utils.castView(view, R.id.user, "field 'tvUser'", TextView.class);
    mUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'tvCompany' and method 'clickCompany'");
    target.tvCompany = Utils.castView(view, R.id.company, "field 'tvCompany'", TextView.class);
    mCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompany();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsHistoryActivity target = this.target;
    // Only the first call succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvCompany = null;

    // The listeners hold the activity, so they are removed along with the fields.
    mUserView.setOnClickListener(null);
    mUserView = null;

    mCompanyView.setOnClickListener(null);
    mCompanyView = null;
  }
}
