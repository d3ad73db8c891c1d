/*
 * Binds DriverModifyRemarkActivity's single edit field by id and clears it on unbind.
 * ButterKnife.bind(this) in the activity's onCreate creates this binding after the layout is set.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.library.widget.EditCancelText;

public class DriverModifyRemarkActivity_ViewBinding implements Unbinder {
  private DriverModifyRemarkActivity target;

  @UiThread
  public DriverModifyRemarkActivity_ViewBinding(DriverModifyRemarkActivity target) {
    // The decor view is the search root, so the field is found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverModifyRemarkActivity_ViewBinding(DriverModifyRemarkActivity target, View source) {
    this.target = target;

    target.etAddGoodsName = Utils.findRequiredViewAsType(source, R.id.add_goodsname_edittext, "field 'etAddGoodsName'", EditCancelText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverModifyRemarkActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddGoodsName = null;
  }
}
