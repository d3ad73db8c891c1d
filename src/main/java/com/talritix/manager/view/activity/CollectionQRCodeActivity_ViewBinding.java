/*
 * Binds and clears the activity's QR image view field. The single-argument constructor searches
 * from the window's decor view, so the content view must already be set, as onCreate does before
 * binding. unbind nulls its target first, so a second call throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class CollectionQRCodeActivity_ViewBinding implements Unbinder {
  private CollectionQRCodeActivity target;

  @UiThread
  public CollectionQRCodeActivity_ViewBinding(CollectionQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionQRCodeActivity_ViewBinding(CollectionQRCodeActivity target, View source) {
    this.target = target;

    target.mIvCollectionQr = Utils.findRequiredViewAsType(source, R.id.iv_collection_qr, "field 'mIvCollectionQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollectionQr = null;
  }
}
