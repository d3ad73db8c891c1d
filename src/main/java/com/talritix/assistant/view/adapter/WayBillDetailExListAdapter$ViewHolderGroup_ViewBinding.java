/*
 * Binds the group row holder of the waybill detail list: the constructor finds the name text view
 * and the expand indicator image in the row and stores them in the holder, and unbind releases
 * them.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WayBillDetailExListAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private WayBillDetailExListAdapter.ViewHolderGroup target;

  @UiThread
  public WayBillDetailExListAdapter$ViewHolderGroup_ViewBinding(
      WayBillDetailExListAdapter.ViewHolderGroup target, View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.ivGroupExIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_ex_icon, "field 'ivGroupExIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailExListAdapter.ViewHolderGroup target = this.target;
    // A second unbind throws, because the first call already set the target to null; the fields
    // are cleared only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.ivGroupExIcon = null;
  }
}
