/*
 * Binds the five view fields of the activity's route row holder by looking up each id in the
 * inflated row view, and clears them again on unbind. The constructor must run first. unbind then
 * drops the holder reference, so a second call fails.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SpecialLineCreateCompanyActivity$ViewHolder_ViewBinding implements Unbinder {
  private SpecialLineCreateCompanyActivity.ViewHolder holder;

  @UiThread
  public SpecialLineCreateCompanyActivity$ViewHolder_ViewBinding(SpecialLineCreateCompanyActivity.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup throws if the id is missing from the row layout, so a renamed id fails
    // when the row is created rather than later.
    holder.mViewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'mViewLineLeft'");
    holder.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    holder.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    holder.mViewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'mViewLineRight'");
    holder.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineCreateCompanyActivity.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a repeat call is an error instead of a silent
    // no-op.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mViewLineLeft = null;
    holder.mLlLeft = null;
    holder.mTvValue = null;
    holder.mViewLineRight = null;
    holder.mLlRight = null;
  }
}
