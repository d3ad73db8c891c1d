/*
 * Binds the name and content row holder of the waybill detail list: the constructor finds the name
 * and content text views and the divider in the row and stores them in the holder, and unbind
 * clears all three.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WayBillDetailExListAdapter$ViewHolderItem2_ViewBinding implements Unbinder {
  private WayBillDetailExListAdapter.ViewHolderItem2 target;

  @UiThread
  public WayBillDetailExListAdapter$ViewHolderItem2_ViewBinding(
      WayBillDetailExListAdapter.ViewHolderItem2 target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailExListAdapter.ViewHolderItem2 target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.vDivider = null;
  }
}
