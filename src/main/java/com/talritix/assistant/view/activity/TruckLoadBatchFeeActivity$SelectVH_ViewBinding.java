/*
 * Fills a TruckLoadBatchFeeActivity.SelectVH with the label, value text, container and divider of
 * a select-type fee row, and clears them again on unbind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TruckLoadBatchFeeActivity$SelectVH_ViewBinding implements Unbinder {
  private TruckLoadBatchFeeActivity.SelectVH target;

  @UiThread
  public TruckLoadBatchFeeActivity$SelectVH_ViewBinding(TruckLoadBatchFeeActivity.SelectVH target,
      View source) {
    this.target = target;

    // These lookups are required and throw when the row layout lacks the id or the view is not of
    // the asked type.
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // The divider is bound as a plain View because no narrower type is asked for.
    target.mLayoutLineMarginLeft = Utils.findRequiredView(source, R.id.layout_line_margin_left, "field 'mLayoutLineMarginLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckLoadBatchFeeActivity.SelectVH target = this.target;
    // A null target means unbind already ran; the throw makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
    target.mLlContainer = null;
    target.mLayoutLineMarginLeft = null;
  }
}
