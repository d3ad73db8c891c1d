package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.PhotoView;

public class ImagePreActivity_ViewBinding implements Unbinder {
  private ImagePreActivity target;

  @UiThread
  public ImagePreActivity_ViewBinding(ImagePreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreActivity_ViewBinding(ImagePreActivity target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhotoView'", PhotoView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.mParent = null;
  }
}
