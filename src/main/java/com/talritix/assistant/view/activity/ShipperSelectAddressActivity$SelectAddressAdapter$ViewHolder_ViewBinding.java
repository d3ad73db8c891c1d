/*
 * Fills the address row holder's title and detail text fields from a row view, and clears them on
 * unbind. Each lookup fails if its id is missing or the view is not a TextView. unbind throws if
 * it is called after the target was already cleared.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ShipperSelectAddressActivity$SelectAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShipperSelectAddressActivity.SelectAddressAdapter.ViewHolder target;

  @UiThread
  public ShipperSelectAddressActivity$SelectAddressAdapter$ViewHolder_ViewBinding(ShipperSelectAddressActivity.SelectAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperSelectAddressActivity.SelectAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.mTvAddress = null;
    target.mTvAddressDetail = null;
  }
}
