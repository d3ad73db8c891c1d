/*
 * Connects the views of CapacityMonitorCommonActivity to its fields and routes taps on the type
 * label to clickType. Each view id must exist in the source view, or the lookup fails with the
 * field name in the message. unbind reverses the work: it nulls the fields and detaches the click
 * listener.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.talritix.assistant.R;

public class CapacityMonitorCommonActivity_ViewBinding implements Unbinder {
  private CapacityMonitorCommonActivity target;

  private View tvTypeView;

  @UiThread
  public CapacityMonitorCommonActivity_ViewBinding(CapacityMonitorCommonActivity target) {
    // Searches from the window's decor view, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapacityMonitorCommonActivity_ViewBinding(final CapacityMonitorCommonActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_type fills mTvType and also feeds clickType, so the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'clickType'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    // Rapid repeat taps are debounced before clickType runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    target.mActType = Utils.findRequiredViewAsType(source, R.id.act_type, "field 'mActType'", AutoCompleteTextView.class);
    target.mBaiduMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mBaiduMapView'", MapView.class);
    target.mLlDriverList = Utils.findRequiredViewAsType(source, R.id.ll_driver_list, "field 'mLlDriverList'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvPositionTime = Utils.findRequiredViewAsType(source, R.id.tv_position_time, "field 'mTvPositionTime'", TextView.class);
    target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    target.mLlCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'mLlCarInfo'", LinearLayout.class);
    target.mTvDriverNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_num, "field 'mTvDriverNum'", TextView.class);
    target.mRvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'mRvDriver'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapacityMonitorCommonActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mActType = null;
    target.mBaiduMapView = null;
    target.mLlDriverList = null;
    target.mTvName = null;
    target.mTvLocation = null;
    target.mTvUpdateTime = null;
    target.mTvPositionTime = null;
    target.mTvPlay = null;
    target.mLlCarInfo = null;
    target.mTvDriverNum = null;
    target.mRvDriver = null;
    target.mLlContent = null;

    // Removing the listener stops taps from reaching the activity once bindings are gone.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
