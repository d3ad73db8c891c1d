/*
 * Binds views in a fragment's layout to BatchLoadManifestFragment's fields and routes clicks on
 * four bottom-bar text views to the fragment's handler methods. The constructor finds each
 * required view by id, casts it to the field's type and assigns it to the target. The four
 * clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * only once: it drops the target reference, nulls every bound field and then removes the four
 * listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.AutoHeightListView;

public class BatchLoadManifestFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value means the bindings are
   * already cleared.
   */
  private BatchLoadManifestFragment target;

  /**
   * Raw references to the clickable views, kept so that unbind can remove their listeners without
   * searching the layout again.
   */
  private View bottomBtn1View;
  private View bottomBtn2View;
  private View bottomBtn3View;
  private View bottomBtn4View;

  @UiThread
  public BatchLoadManifestFragment_ViewBinding(final BatchLoadManifestFragment target, View source) {
    this.target = target;

    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    View view;
    // One lookup supplies both the typed field and the raw view that gets the listener, so the
    // find step and the cast step are separate.
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn1, "field 'mTvBottomBtn1' and method 'clickBottomBtn1'");
    target.mTvBottomBtn1 = Utils.castView(view, R.id.tv_bottom_btn1, "field 'mTvBottomBtn1'", TextView.class);
    bottomBtn1View = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before it calls the
    // fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottomBtn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn2, "field 'mTvBottomBtn2' and method 'clickBottomBtn2'");
    target.mTvBottomBtn2 = Utils.castView(view, R.id.tv_bottom_btn2, "field 'mTvBottomBtn2'", TextView.class);
    bottomBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottomBtn2();
      }
    });
    // The third button calls openVehicleFreight, not a numbered clickBottomBtn3 method.
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn3, "field 'mTvBottomBtn3' and method 'openVehicleFreight'");
    target.mTvBottomBtn3 = Utils.castView(view, R.id.tv_bottom_btn3, "field 'mTvBottomBtn3'", TextView.class);
    bottomBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openVehicleFreight();
      }
    });
    // This button calls printVehicleLoad, not a clickBottomBtn4 method.
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn4, "field 'mTvBottomBtn4' and method 'printVehicleLoad'");
    target.mTvBottomBtn4 = Utils.castView(view, R.id.tv_bottom_btn4, "field 'mTvBottomBtn4'", TextView.class);
    bottomBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.printVehicleLoad();
      }
    });
    // These remaining views are display-only and get no listener, so unbind only needs to null
    // them.
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'mTvBatchNum'", TextView.class);
    target.mTvLoadedWeight = Utils.findRequiredViewAsType(source, R.id.tv_loaded_weight, "field 'mTvLoadedWeight'", TextView.class);
    target.mTvLoadedVolume = Utils.findRequiredViewAsType(source, R.id.tv_loaded_volume, "field 'mTvLoadedVolume'", TextView.class);
    target.mWaybillList = Utils.findRequiredViewAsType(source, R.id.waybill_list, "field 'mWaybillList'", AutoHeightListView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchLoadManifestFragment target = this.target;
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding is marked as spent even if a later
    // step throws.
    this.target = null;

    target.mCbSelectAll = null;
    target.mTvBottomBtn1 = null;
    target.mTvBottomBtn2 = null;
    target.mTvBottomBtn3 = null;
    target.mTvBottomBtn4 = null;
    target.mLlBottomBar = null;
    target.mTvCarNum = null;
    target.mTvBatchNum = null;
    target.mTvLoadedWeight = null;
    target.mTvLoadedVolume = null;
    target.mWaybillList = null;
    target.sum = null;

    // The listeners go last. They capture the target, so leaving them attached would keep the
    // fragment reachable from its views.
    bottomBtn1View.setOnClickListener(null);
    bottomBtn1View = null;
    bottomBtn2View.setOnClickListener(null);
    bottomBtn2View = null;
    bottomBtn3View.setOnClickListener(null);
    bottomBtn3View = null;
    bottomBtn4View.setOnClickListener(null);
    bottomBtn4View = null;
  }
}
