/*
 * Fills the five view fields of a bill table row holder from that row's inflated view, and clears
 * them on unbind. The constructor must run on the row view before the holder's fields are read.
 * Unbind works once per binding; a second call finds no target and throws.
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

public class BillCheckActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillCheckActivity.ListAdapter.ViewHolder target;

  @UiThread
  public BillCheckActivity$ListAdapter$ViewHolder_ViewBinding(BillCheckActivity.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view has another
    // type, so a layout change surfaces here rather than as a later null.
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'llPanel'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvParam1 = Utils.findRequiredViewAsType(source, R.id.param1, "field 'tvParam1'", TextView.class);
    target.tvParam2 = Utils.findRequiredViewAsType(source, R.id.param2, "field 'tvParam2'", TextView.class);
    target.tvParam3 = Utils.findRequiredViewAsType(source, R.id.param3, "field 'tvParam3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCheckActivity.ListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPanel = null;
    target.tvTitle = null;
    target.tvParam1 = null;
    target.tvParam2 = null;
    target.tvParam3 = null;
  }
}
