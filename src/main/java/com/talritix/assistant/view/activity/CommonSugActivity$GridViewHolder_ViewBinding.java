/*
 * Binds the two TextViews of a CommonSugActivity grid cell to the holder's fields when
 * ButterKnife.bind runs in the holder's constructor; tv_city goes to mTvCity and tv_point goes to
 * mTvPoint.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CommonSugActivity$GridViewHolder_ViewBinding implements Unbinder {
  private CommonSugActivity.GridViewHolder target;

  @UiThread
  public CommonSugActivity$GridViewHolder_ViewBinding(CommonSugActivity.GridViewHolder target,
      View source) {
    this.target = target;

    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSugActivity.GridViewHolder target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mTvPoint = null;
  }
}
