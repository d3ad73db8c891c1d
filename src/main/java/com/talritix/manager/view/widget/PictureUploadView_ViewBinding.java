/*
 * Butterknife binding for the upload view. The one-argument constructor uses the view itself as
 * the search root, and the lookup stores the photo grid in vPhoto, failing if it is missing or is
 * not an AutoHeightGridView. unbind clears the field and throws on a repeated call.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PictureUploadView_ViewBinding implements Unbinder {
  private PictureUploadView target;

  @UiThread
  public PictureUploadView_ViewBinding(PictureUploadView target) {
    this(target, target);
  }

  @UiThread
  public PictureUploadView_ViewBinding(PictureUploadView target, View source) {
    this.target = target;

    target.vPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'vPhoto'", AutoHeightGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUploadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhoto = null;
  }
}
