/*
 * Looks up the activity's ExpandableListView by id, stores it in mExpandableListView, and clears
 * it again on unbind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TruckLoadBatchFeeActivity_ViewBinding implements Unbinder {
  private TruckLoadBatchFeeActivity target;

  @UiThread
  public TruckLoadBatchFeeActivity_ViewBinding(TruckLoadBatchFeeActivity target) {
    // Searches from the window's decor view, so the content layout must be set before this runs;
    // onCreate does that before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckLoadBatchFeeActivity_ViewBinding(TruckLoadBatchFeeActivity target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckLoadBatchFeeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
  }
}
