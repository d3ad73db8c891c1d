/*
 * ButterKnife binding for the upload view: it finds the RecyclerView inside the view itself and
 * assigns it to the field that init configures. unbind nulls that field, and a second call throws.
 */
package com.talritix.assistant.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PictureUploadView_ViewBinding implements Unbinder {
  private PictureUploadView target;

  @UiThread
  public PictureUploadView_ViewBinding(PictureUploadView target) {
    // The view is its own search root, because init inflates the layout directly into it.
    this(target, target);
  }

  @UiThread
  public PictureUploadView_ViewBinding(PictureUploadView target, View source) {
    this.target = target;

    // Throws when the inflated layout lacks this id or the view is not a RecyclerView.
    target.mGridLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.glrv_function, "field 'mGridLayoutRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUploadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridLayoutRecyclerView = null;
  }
}
