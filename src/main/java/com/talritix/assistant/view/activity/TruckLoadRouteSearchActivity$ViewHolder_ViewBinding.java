/*
 * Fills the five view fields of a route-list row holder from its item view, and clears them on
 * unbind. Every lookup is required, so an item layout missing any of these ids throws during
 * construction. unbind may run only once.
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

public class TruckLoadRouteSearchActivity$ViewHolder_ViewBinding implements Unbinder {
  private TruckLoadRouteSearchActivity.ViewHolder target;

  @UiThread
  public TruckLoadRouteSearchActivity$ViewHolder_ViewBinding(TruckLoadRouteSearchActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLineMargin = Utils.findRequiredView(source, R.id.line_margin, "field 'mLineMargin'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckLoadRouteSearchActivity.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mLineMargin = null;
    target.mLine = null;
    target.mTvContent = null;
    target.mTvTitle = null;
  }
}
