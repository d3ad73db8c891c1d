/*
 * Connects CarAddImageTrackActivity's annotated fields to the views of its layout and routes taps
 * on the submit view to submit(). The constructor looks each view up by id from the window's decor
 * view or a given root. unbind reverses this and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarAddImageTrackActivity_ViewBinding implements Unbinder {
  private CarAddImageTrackActivity target;

  private View submitView;

  @UiThread
  public CarAddImageTrackActivity_ViewBinding(CarAddImageTrackActivity target) {
    // The window's decor view holds the whole layout, so every id is searched from the top.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAddImageTrackActivity_ViewBinding(final CarAddImageTrackActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCbVisible = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'mCbVisible'", CheckBox.class);
    target.mTvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mTvSync'", TextView.class);
    target.mCbInvisible = Utils.findRequiredViewAsType(source, R.id.cb_invisible, "field 'mCbInvisible'", CheckBox.class);
    target.mTvNoSync = Utils.findRequiredViewAsType(source, R.id.tv_no_sync, "field 'mTvNoSync'", TextView.class);
    // One lookup fills the submit field and also gets the click listener, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops repeated taps that come too close together, so one burst of
    // taps calls submit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAddImageTrackActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCbVisible = null;
    target.mTvSync = null;
    target.mCbInvisible = null;
    target.mTvNoSync = null;
    target.mTvSubmit = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
