/*
 * Binds the four child views of a DriverCarView to its fields by looking up each id under a source
 * view, and nulls them again on unbind. The one-argument constructor uses the target itself as the
 * source view. unbind works once per binding: a second call finds the stored target already null
 * and throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TrackPlayActivity$DriverCarView_ViewBinding implements Unbinder {
  private TrackPlayActivity.DriverCarView target;

  @UiThread
  public TrackPlayActivity$DriverCarView_ViewBinding(TrackPlayActivity.DriverCarView target) {
    this(target, target);
  }

  @UiThread
  public TrackPlayActivity$DriverCarView_ViewBinding(TrackPlayActivity.DriverCarView target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the given type.
    target.mCivImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackPlayActivity.DriverCarView target = this.target;
    // Copying the target to a local and clearing the field first is what makes a repeated unbind
    // throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivImg = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvSpeed = null;
  }
}
