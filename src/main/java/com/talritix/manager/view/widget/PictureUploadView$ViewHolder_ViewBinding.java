/*
 * Butterknife binding for the upload grid's row holder. The constructor looks up the photo image
 * and the add-button layout in the row view and stores them in the holder, failing if either is
 * missing or has another type. unbind clears both fields and throws if it is called a second time.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PictureUploadView$ViewHolder_ViewBinding implements Unbinder {
  private PictureUploadView.ViewHolder target;

  @UiThread
  public PictureUploadView$ViewHolder_ViewBinding(PictureUploadView.ViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUploadView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.rlAdd = null;
  }
}
