/*
 * Fills a list row holder's view fields from the row and clears them again. The constructor finds
 * each view by id in the source row and casts it to the field's type. Utils.findRequiredViewAsType
 * reports the quoted field name when a view is absent or of the wrong type. unbind nulls every
 * field and the stored target, so it works once, and a second call throws IllegalStateException.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class HistoryScanUnloadListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings were already released.
   */
  private HistoryScanUnloadListActivity.ViewHolder target;

  /**
   * Must run on the UI thread, as annotated, and receives the inflated row before any holder field
   * is read.
   */
  @UiThread
  public HistoryScanUnloadListActivity$ViewHolder_ViewBinding(
      HistoryScanUnloadListActivity.ViewHolder target, View source) {
    this.target = target;

    // Ids are taken from R here, while the holder's annotations name the same ids through R2.
    target.tvCarBath = Utils.findRequiredViewAsType(source, R.id.tv_car_bath, "field 'tvCarBath'", TextView.class);
    target.tvBathStatus = Utils.findRequiredViewAsType(source, R.id.tv_bath_status, "field 'tvBathStatus'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvLoadNum = Utils.findRequiredViewAsType(source, R.id.tv_load_num, "field 'tvLoadNum'", TextView.class);
    target.tvUnloadNum = Utils.findRequiredViewAsType(source, R.id.tv_unload_num, "field 'tvUnloadNum'", TextView.class);
    target.tvNoUnloadNum = Utils.findRequiredViewAsType(source, R.id.tv_no_unload_num, "field 'tvNoUnloadNum'", TextView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    target.llUnloadTime = Utils.findRequiredViewAsType(source, R.id.ll_unload_time, "field 'llUnloadTime'", LinearLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryScanUnloadListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvCarBath = null;
    target.tvBathStatus = null;
    target.tvCarNum = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.tvOrderNum = null;
    target.tvLoadNum = null;
    target.tvUnloadNum = null;
    target.tvNoUnloadNum = null;
    target.tvUnloadTime = null;
    target.llUnloadTime = null;
    target.imgStatus = null;
  }
}
