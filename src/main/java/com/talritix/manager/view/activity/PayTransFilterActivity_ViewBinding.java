/*
 * Binds PayTransFilterActivity's MultiInput to mFilter and routes clicks on the search view to
 * clickSearch, keeping the search view so unbind can detach its listener and clear both
 * references.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.MultiInput;

public class PayTransFilterActivity_ViewBinding implements Unbinder {
  private PayTransFilterActivity target;

  private View searchView;

  @UiThread
  public PayTransFilterActivity_ViewBinding(PayTransFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTransFilterActivity_ViewBinding(final PayTransFilterActivity target, View source) {
    this.target = target;

    target.mFilter = Utils.findRequiredViewAsType(source, R.id.multi_input, "field 'mFilter'", MultiInput.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "method 'clickSearch'");
    searchView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap normally runs
    // clickSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTransFilterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilter = null;

    // Detaching the listener stops a later click from calling into the released activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
