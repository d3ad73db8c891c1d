/*
 * Binds the description text view of one network-point grid cell holder and clears it on unbind;
 * unbind may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class NetPointSelectForPadActivity$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NetPointSelectForPadActivity.GridAdapter.ViewHolder target;

  @UiThread
  public NetPointSelectForPadActivity$GridAdapter$ViewHolder_ViewBinding(NetPointSelectForPadActivity.GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if a cell layout lacks a TextView with id description, so both layouts the adapter
    // inflates must carry it.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetPointSelectForPadActivity.GridAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
