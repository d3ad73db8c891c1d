/*
 * Connects a HolderIv to one photo row. The point and name TextViews and the PictureUploadView are
 * found by id, and unbind clears them so the holder no longer references the row's views.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.PictureUploadView;

public class LoanApplyInputInfoActivity$HolderIv_ViewBinding implements Unbinder {
  private LoanApplyInputInfoActivity.HolderIv target;

  @UiThread
  public LoanApplyInputInfoActivity$HolderIv_ViewBinding(LoanApplyInputInfoActivity.HolderIv target, View source) {
    this.target = target;

    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", TextView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'vName'", TextView.class);
    target.vUpload = Utils.findRequiredViewAsType(source, R.id.v_upload, "field 'vUpload'", PictureUploadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputInfoActivity.HolderIv target = this.target;
    // Calling unbind twice throws, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPoint = null;
    target.vName = null;
    target.vUpload = null;
  }
}
