/*
 * Connects a ScanVehicleAdapter.ViewHolder to the views of one row. The constructor finds each
 * required child of the row view by id, casts it where the field is typed, and stores it in the
 * holder's matching field. unbind releases the holder and sets every one of those fields back to
 * null.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ScanVehicleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanVehicleAdapter.ViewHolder mTarget;

  @UiThread
  public ScanVehicleAdapter$ViewHolder_ViewBinding(ScanVehicleAdapter.ViewHolder target,
      View source) {
    this.mTarget = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mIvOrder'", ImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_error_reason, "field 'mTvErrorReason'", TextView.class);
    target.mTvScanCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'mTvScanCount'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
    target.mVCurFlag = Utils.findRequiredView(source, R.id.v_cur_flag, "field 'mVCurFlag'");
    target.mLlOrder = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanVehicleAdapter.ViewHolder target = mTarget;
    // A second unbind finds mTarget already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mIvOrder = null;
    target.mTvOrderNum = null;
    target.mTvErrorReason = null;
    target.mTvScanCount = null;
    target.mTvTotalCount = null;
    target.mIvAction = null;
    target.mVCurFlag = null;
    target.mLlOrder = null;
  }
}
