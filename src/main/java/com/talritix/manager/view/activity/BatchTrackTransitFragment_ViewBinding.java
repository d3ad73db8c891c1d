/*
 * Binds BatchTrackTransitFragment's two text views, its two auto-height lists and the add-transit
 * button from a source view, and sends clicks on that button to clickAddTransit. unbind clears the
 * target, nulls each field and detaches the button listener, and it throws if it is called a
 * second time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.AutoHeightListView;

public class BatchTrackTransitFragment_ViewBinding implements Unbinder {
  private BatchTrackTransitFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View addTransitView;

  @UiThread
  public BatchTrackTransitFragment_ViewBinding(final BatchTrackTransitFragment target, View source) {
    this.target = target;

    target.mTvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'mTvBatchNum'", TextView.class);
    target.mTvBatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_batch_status, "field 'mTvBatchStatus'", TextView.class);
    target.mAhlvStationInfo = Utils.findRequiredViewAsType(source, R.id.ahlv_station_info, "field 'mAhlvStationInfo'", AutoHeightListView.class);
    target.mAhlvTrackTransit = Utils.findRequiredViewAsType(source, R.id.ahlv_track_transit, "field 'mAhlvTrackTransit'", AutoHeightListView.class);
    View view;
    // A single lookup fills the typed field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_transit_btn, "field 'mTvAddTansitBtn' and method 'clickAddTransit'");
    target.mTvAddTansitBtn = Utils.castView(view, R.id.tv_add_transit_btn, "field 'mTvAddTansitBtn'", TextView.class);
    addTransitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddTransit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchTrackTransitFragment target = this.target;
    // Guards against a double unbind. A second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBatchNum = null;
    target.mTvBatchStatus = null;
    target.mAhlvStationInfo = null;
    target.mAhlvTrackTransit = null;
    target.mTvAddTansitBtn = null;

    // Removing the listener drops its captured reference to the fragment.
    addTransitView.setOnClickListener(null);
    addTransitView = null;
  }
}
