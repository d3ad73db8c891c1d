/*
 * Links CarArrivalListFragment's annotated fields to views found in the source view, and wires the
 * cancel and unload views to cancel() and onViewClicked(). unbind reverses this once, clearing the
 * fields and listeners.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarArrivalListFragment_ViewBinding implements Unbinder {
  private CarArrivalListFragment target;

  /**
   * Held only so that unbind can remove the click listeners it set.
   */
  private View cancelView;
  private View unloadView;

  @UiThread
  public CarArrivalListFragment_ViewBinding(final CarArrivalListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or of the
    // wrong type.
    target.tvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'tvBatchNum'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvDriverNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_number, "field 'tvDriverNumber'", TextView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_unload, "field 'mTvCancelUnload' and method 'cancel'");
    target.mTvCancelUnload = Utils.castView(view, R.id.tv_cancel_unload, "field 'mTvCancelUnload'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a repeat click until the current one has been handled, so a
    // fast double tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unload, "field 'mTvUnload' and method 'onViewClicked'");
    target.mTvUnload = Utils.castView(view, R.id.tv_unload, "field 'mTvUnload'", TextView.class);
    unloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarArrivalListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatchNum = null;
    target.tvWeight = null;
    target.tvVolume = null;
    target.tvDriverNumber = null;
    target.tvSelectCount = null;
    target.ckAll = null;
    target.llBottom = null;
    target.mTvCancelUnload = null;
    target.mTvUnload = null;

    // Removing the listeners drops their references to the fragment, which the anonymous classes
    // hold.
    cancelView.setOnClickListener(null);
    cancelView = null;
    unloadView.setOnClickListener(null);
    unloadView = null;
  }
}
