/*
 * ButterKnife binding for the list-style slot holder: it finds the image view, the add tile and
 * the hint text inside the given view and assigns them to the holder's fields. unbind nulls them
 * once, and a second call throws. Each required lookup fails fast when an id is missing from the
 * layout or points to another view type.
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

public class PictureUploadView$ViewHolder_ViewBinding implements Unbinder {
  private PictureUploadView.ViewHolder target;

  @UiThread
  public PictureUploadView$ViewHolder_ViewBinding(PictureUploadView.ViewHolder target, View source) {
    this.target = target;

    // All three views must exist in source, or construction throws with the field name in its
    // message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUploadView.ViewHolder target = this.target;
    // Refuses a second unbind by checking target, which the first unbind clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.rlAdd = null;
    target.mTvHint = null;
  }
}
