/*
 * Looks up BatchInfoActivity's toolbar, pager and tab layout by id and assigns them to its fields,
 * throwing if any is missing or of another type; unbind clears them and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BatchInfoActivity_ViewBinding implements Unbinder {
  private BatchInfoActivity target;

  @UiThread
  public BatchInfoActivity_ViewBinding(BatchInfoActivity target) {
    // For an activity the lookup starts at the window's decor view, which contains the layout set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchInfoActivity_ViewBinding(BatchInfoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewpager = null;
    target.mTabLayout = null;
  }
}
