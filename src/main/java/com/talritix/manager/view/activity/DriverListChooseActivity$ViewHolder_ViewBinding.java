/*
 * Fills DriverListChooseActivity.ViewHolder's four row views by id and clears them on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class for each newly inflated row.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.res.R;

public class DriverListChooseActivity$ViewHolder_ViewBinding implements Unbinder {
  private DriverListChooseActivity.ViewHolder holder;

  @UiThread
  public DriverListChooseActivity$ViewHolder_ViewBinding(DriverListChooseActivity.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    holder.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    // Both split lines are bound as plain Views with no type cast.
    holder.vSpilt1 = Utils.findRequiredView(source, R.id.split1, "field 'vSpilt1'");
    holder.vSpilt2 = Utils.findRequiredView(source, R.id.split2, "field 'vSpilt2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverListChooseActivity.ViewHolder holder = this.holder;
    // A second unbind throws, because the holder reference is cleared on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvPhone = null;
    holder.vSpilt1 = null;
    holder.vSpilt2 = null;
  }
}
