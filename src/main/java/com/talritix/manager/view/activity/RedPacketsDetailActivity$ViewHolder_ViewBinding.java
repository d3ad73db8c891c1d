/*
 * Binds one row of the red-packet usage list to its holder: the constructor finds each required
 * child view in the row and stores it in the holder's fields, and unbind clears those fields
 * again. The holder's own constructor creates this binding once per inflated row.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.common.R;

public class RedPacketsDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private RedPacketsDetailActivity.ViewHolder target;

  @UiThread
  public RedPacketsDetailActivity$ViewHolder_ViewBinding(RedPacketsDetailActivity.ViewHolder target,
      View source) {
    // The target is kept so that unbind can reach the same holder later, and it doubles as the
    // flag that shows whether unbind has already run.
    this.target = target;

    // findRequiredView throws if the id is missing from the row layout, so a layout without any of
    // these ids fails when the row is first inflated rather than later in getView.
    target.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
    target.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
    target.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'mFreight'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsDetailActivity.ViewHolder target = this.target;
    // A second unbind call fails here, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSplit0 = null;
    target.vSplit1 = null;
    target.vSplit2 = null;
    target.mType = null;
    target.mDate = null;
    target.mFreight = null;
    target.mStatus = null;
  }
}
