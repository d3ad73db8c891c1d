/*
 * Binds the driver suggestion holder's single name text view, found by id in the row view, and
 * clears that field again on unbind; unbind throws if it has already run, because the stored
 * target is null by then.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DriverInfoSugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriverInfoSugAdapter.ViewHolder target;

  @UiThread
  public DriverInfoSugAdapter$ViewHolder_ViewBinding(DriverInfoSugAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoSugAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverName = null;
  }
}
