/*
 * Binds the four text views of a ScanLoadUnloadOrderAdapter row to its ViewHolder fields and
 * clears them again in unbind. The constructor looks up each view by id in the row's root view,
 * and unbind nulls the same fields. unbind can succeed only once, because it drops its holder
 * reference before clearing.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ScanLoadUnloadOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanLoadUnloadOrderAdapter.ViewHolder holder;

  @UiThread
  public ScanLoadUnloadOrderAdapter$ViewHolder_ViewBinding(ScanLoadUnloadOrderAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails if the id is absent from the row layout or the view is not a
    // TextView; the quoted string names the field in that error.
    holder.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    holder.mTvGid = Utils.findRequiredViewAsType(source, R.id.tv_gid, "field 'mTvGid'", TextView.class);
    holder.mTvCancelBtn = Utils.findRequiredViewAsType(source, R.id.tv_cancel_btn, "field 'mTvCancelBtn'", TextView.class);
    holder.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLoadUnloadOrderAdapter.ViewHolder holder = this.holder;
    // A second call finds the reference already null and throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvOrderNum = null;
    holder.mTvGid = null;
    holder.mTvCancelBtn = null;
    holder.mTvErrorMsg = null;
  }
}
