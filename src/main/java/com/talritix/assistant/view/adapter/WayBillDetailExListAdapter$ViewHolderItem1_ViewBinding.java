/*
 * Binds the text row holder of the waybill detail list by finding the title text view in the row
 * and storing it in the holder; unbind clears that field and the target.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WayBillDetailExListAdapter$ViewHolderItem1_ViewBinding implements Unbinder {
  private WayBillDetailExListAdapter.ViewHolderItem1 target;

  @UiThread
  public WayBillDetailExListAdapter$ViewHolderItem1_ViewBinding(
      WayBillDetailExListAdapter.ViewHolderItem1 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailExListAdapter.ViewHolderItem1 target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
