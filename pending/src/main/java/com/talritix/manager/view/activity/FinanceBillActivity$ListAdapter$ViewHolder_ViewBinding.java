/*
 * Binds and releases the five views of one freight-list row for
 * FinanceBillActivity.ListAdapter.ViewHolder. The constructor looks up each view by id under the
 * inflated row and stores it in the holder, and unbind later clears those fields and the link to
 * the holder.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.resources.R;

public class FinanceBillActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinanceBillActivity.ListAdapter.ViewHolder target;

  @UiThread
  public FinanceBillActivity$ListAdapter$ViewHolder_ViewBinding(
      FinanceBillActivity.ListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view has another class,
    // so the row layout must contain all five ids.
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'llPanel'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvParam1 = Utils.findRequiredViewAsType(source, R.id.param1, "field 'tvParam1'", TextView.class);
    target.tvParam2 = Utils.findRequiredViewAsType(source, R.id.param2, "field 'tvParam2'", TextView.class);
    target.tvParam3 = Utils.findRequiredViewAsType(source, R.id.param3, "field 'tvParam3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceBillActivity.ListAdapter.ViewHolder target = this.target;
    // target also records whether bindings are still active, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPanel = null;
    target.tvTitle = null;
    target.tvParam1 = null;
    target.tvParam2 = null;
    target.tvParam3 = null;
  }
}
