/*
 * Binds the two TextViews of a CommonSugActivity list row to the holder's fields when
 * ButterKnife.bind runs in the holder's constructor; the city view goes to mTvTitle and the router
 * view goes to mTvContent.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CommonSugActivity$ListViewHolder_ViewBinding implements Unbinder {
  private CommonSugActivity.ListViewHolder target;

  @UiThread
  public CommonSugActivity$ListViewHolder_ViewBinding(CommonSugActivity.ListViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.city, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.router, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSugActivity.ListViewHolder target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
