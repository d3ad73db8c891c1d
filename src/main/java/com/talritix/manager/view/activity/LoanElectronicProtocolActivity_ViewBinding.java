/*
 * Binds the activity's expandable list view from its layout, searching the window decor view when
 * no root is given. unbind nulls the field again and throws if run a second time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.preview.AutoHeightExpandableListView;

public class LoanElectronicProtocolActivity_ViewBinding implements Unbinder {
  private LoanElectronicProtocolActivity target;

  @UiThread
  public LoanElectronicProtocolActivity_ViewBinding(LoanElectronicProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanElectronicProtocolActivity_ViewBinding(LoanElectronicProtocolActivity target,
      View source) {
    this.target = target;

    // The lookup throws with the quoted field name if elv_list is missing or is not an
    // AutoHeightExpandableListView.
    target.elvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'elvList'", AutoHeightExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanElectronicProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvList = null;
  }
}
