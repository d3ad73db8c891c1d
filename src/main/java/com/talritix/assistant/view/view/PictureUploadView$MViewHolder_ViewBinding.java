/*
 * ButterKnife binding for a photo slot holder: it looks up the image, the add tile and the hint by
 * id inside the given item view and stores them in the holder's fields. unbind nulls those fields
 * and can run only once per binding. Each lookup throws when the view is missing or has the wrong
 * type.
 */
package com.talritix.assistant.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PictureUploadView$MViewHolder_ViewBinding implements Unbinder {
  private PictureUploadView.MViewHolder target;

  @UiThread
  public PictureUploadView$MViewHolder_ViewBinding(PictureUploadView.MViewHolder target, View source) {
    this.target = target;

    // The lookups run against source, the inflated item view, not against a window.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUploadView.MViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.rlAdd = null;
    target.mTvHint = null;
  }
}
