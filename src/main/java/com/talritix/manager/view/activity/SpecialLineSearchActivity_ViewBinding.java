/*
 * Looks up the two indicator labels and the ViewPager of the search screen and stores them in the
 * activity's fields, failing if any ID is missing. unbind clears those fields and may be called
 * only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class SpecialLineSearchActivity_ViewBinding implements Unbinder {
  private SpecialLineSearchActivity target;

  @UiThread
  public SpecialLineSearchActivity_ViewBinding(SpecialLineSearchActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialLineSearchActivity_ViewBinding(SpecialLineSearchActivity target, View source) {
    this.target = target;

    target.tvRouteIndicator = Utils.findRequiredViewAsType(source, R.id.tv_route_indicator, "field 'tvRouteIndicator'", TextView.class);
    target.tvCompanyIndicator = Utils.findRequiredViewAsType(source, R.id.tv_company_indicator, "field 'tvCompanyIndicator'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRouteIndicator = null;
    target.tvCompanyIndicator = null;
    target.viewpager = null;
  }
}
