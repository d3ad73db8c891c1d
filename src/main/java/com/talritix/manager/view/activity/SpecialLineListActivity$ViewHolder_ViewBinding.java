/*
 * Fills the seven view fields of a line row holder by looking up each id in the given row view.
 * Each lookup requires the view to exist and to have the stated type, or it fails with the quoted
 * field name. unbind nulls the same fields so the holder drops its views.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * The constructor must run on the UI thread with the row view inflated from the list item layout.
 * Each instance serves one holder.
 */
public class SpecialLineListActivity$ViewHolder_ViewBinding implements Unbinder {
  private SpecialLineListActivity.ViewHolder target;

  @UiThread
  public SpecialLineListActivity$ViewHolder_ViewBinding(SpecialLineListActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", CircleImageView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineListActivity.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivCompanyIcon = null;
    target.tvStartAddress = null;
    target.tvDistance = null;
    target.tvToAddress = null;
    target.tvCompanyName = null;
    target.llTag = null;
  }
}
