/*
 * Binds the photo row holder of the waybill detail list: the constructor finds the name text view,
 * the divider and the photo RecyclerView in the row and stores them in the holder, and unbind
 * clears all three.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WayBillDetailExListAdapter$ViewHolderItem3_ViewBinding implements Unbinder {
  private WayBillDetailExListAdapter.ViewHolderItem3 target;

  @UiThread
  public WayBillDetailExListAdapter$ViewHolderItem3_ViewBinding(
      WayBillDetailExListAdapter.ViewHolderItem3 target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailExListAdapter.ViewHolderItem3 target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vDivider = null;
    target.rvPhoto = null;
  }
}
