/*
 * Looks up the title, content and dotted-line views of one batch-info row by id and stores them on
 * the row holder, then clears them again on unbind. The constructor must run first, and unbind can
 * run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarBatchDetailFragment$BatchInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarBatchDetailFragment.BatchInfoAdapter.ViewHolder target;

  @UiThread
  public CarBatchDetailFragment$BatchInfoAdapter$ViewHolder_ViewBinding(
      CarBatchDetailFragment.BatchInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mDotLine = Utils.findRequiredView(source, R.id.dot_line, "field 'mDotLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBatchDetailFragment.BatchInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mDotLine = null;
  }
}
