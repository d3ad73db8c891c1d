/*
 * Fills a TruckLoadBatchFeeActivity.InputeVH from the view of an input-type fee row. The
 * constructor looks up the label, checkbox, edit field, container and divider by id, and unbind
 * later drops those references.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TruckLoadBatchFeeActivity$InputeVH_ViewBinding implements Unbinder {
  private TruckLoadBatchFeeActivity.InputeVH target;

  @UiThread
  public TruckLoadBatchFeeActivity$InputeVH_ViewBinding(TruckLoadBatchFeeActivity.InputeVH target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from the row layout or the
    // view has the wrong class, and the error names the field.
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mCbStatus = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'mCbStatus'", CheckBox.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLayoutLineMarginLeft = Utils.findRequiredView(source, R.id.layout_line_margin_left, "field 'mLayoutLineMarginLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckLoadBatchFeeActivity.InputeVH target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mCbStatus = null;
    target.mEtValue = null;
    target.mLlContainer = null;
    target.mLayoutLineMarginLeft = null;
  }
}
