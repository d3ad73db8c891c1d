/*
 * Binds the four views of a photo grid cell into PhotoAdapter.ViewHolder fields by resource id,
 * and clears those fields again on unbind.
 */
package assistant.common.widget.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.ViewHolder target;

  @UiThread
  public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the message names
    // the field it was meant for.
    target.mIvPhotoImage = Utils.findRequiredViewAsType(source, R.id.iv_gallery_photo_image, "field 'mIvPhotoImage'", ImageView.class);
    target.mIvCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'mIvCheckbox'", ImageView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mFlCheckbox = Utils.findRequiredViewAsType(source, R.id.fl_checkbox, "field 'mFlCheckbox'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; target is cleared before the fields, so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhotoImage = null;
    target.mIvCheckbox = null;
    target.mTvOrder = null;
    target.mFlCheckbox = null;
  }
}
