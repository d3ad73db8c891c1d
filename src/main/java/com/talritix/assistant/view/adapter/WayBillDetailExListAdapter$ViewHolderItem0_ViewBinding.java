/*
 * Binds the type 0 row holder of the waybill detail list by finding the view_plane view in the row
 * and storing it in the holder; unbind clears that field and the target.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WayBillDetailExListAdapter$ViewHolderItem0_ViewBinding implements Unbinder {
  private WayBillDetailExListAdapter.ViewHolderItem0 target;

  @UiThread
  public WayBillDetailExListAdapter$ViewHolderItem0_ViewBinding(
      WayBillDetailExListAdapter.ViewHolderItem0 target, View source) {
    this.target = target;

    target.viewPlane = Utils.findRequiredView(source, R.id.view_plane, "field 'viewPlane'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailExListAdapter.ViewHolderItem0 target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPlane = null;
  }
}
