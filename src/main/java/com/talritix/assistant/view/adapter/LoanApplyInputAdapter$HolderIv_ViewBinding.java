/*
 * Connects a photo-upload form row holder to its views. It finds the required-marker and name text
 * views, the picture upload view and the two divider views by id in the row view. unbind nulls
 * every one of these fields and throws if it is called a second time.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.PictureUploadView;

public class LoanApplyInputAdapter$HolderIv_ViewBinding implements Unbinder {
  private LoanApplyInputAdapter.HolderIv target;

  @UiThread
  public LoanApplyInputAdapter$HolderIv_ViewBinding(LoanApplyInputAdapter.HolderIv target, View source) {
    this.target = target;

    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPicUpload = Utils.findRequiredViewAsType(source, R.id.pv_upload, "field 'mPicUpload'", PictureUploadView.class);
    // Both dividers are looked up as plain Views with no type, since the holder only switches
    // their visibility.
    target.mLineMargin = Utils.findRequiredView(source, R.id.line_margin, "field 'mLineMargin'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputAdapter.HolderIv target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPoint = null;
    target.mTvName = null;
    target.mPicUpload = null;
    target.mLineMargin = null;
    target.mLine = null;
  }
}
