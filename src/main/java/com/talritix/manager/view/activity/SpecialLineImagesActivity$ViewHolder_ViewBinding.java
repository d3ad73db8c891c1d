/*
 * Looks up the ImageView with id iv_img inside one list row's view and stores it in that row's
 * holder, then nulls it on unbind so the holder drops its view reference.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.resources.R;

public class SpecialLineImagesActivity$ViewHolder_ViewBinding implements Unbinder {
  private SpecialLineImagesActivity.ViewHolder target;

  @UiThread
  public SpecialLineImagesActivity$ViewHolder_ViewBinding(SpecialLineImagesActivity.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineImagesActivity.ViewHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
