/*
 * Connects BatchDetailFragment's annotated fields and click handlers to the views inside the
 * detail layout. The constructor looks up each required view in source, the contentView passed to
 * ButterKnife.bind, casts it to the field's type and stores it on the target. It then attaches
 * debounced listeners that forward taps on the fee and batch info rows to clickFee and
 * clickBatchInfo. unbind reverses all of this and can run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.elements.BatchInfoFeeView;

public class BatchDetailFragment_ViewBinding implements Unbinder {
  private BatchDetailFragment target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View llFeeView;

  private View llBatchInfoView;

  @UiThread
  public BatchDetailFragment_ViewBinding(final BatchDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type, so a layout change shows up here rather than as a later
    // null.
    target.mTvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'mTvBatchNum'", TextView.class);
    target.mTvBatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_batch_status, "field 'mTvBatchStatus'", TextView.class);
    target.mAhlvStationInfo = Utils.findRequiredViewAsType(source, R.id.ahlv_station_info, "field 'mAhlvStationInfo'", AutoHeightListView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'mTvDriverPhone'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvLoadedGoodsRight = Utils.findRequiredViewAsType(source, R.id.tv_loaded_goods_right, "field 'mTvLoadedGoodsRight'", TextView.class);
    target.mTvLoadedTv1 = Utils.findRequiredViewAsType(source, R.id.tv_loaded_tv1, "field 'mTvLoadedTv1'", TextView.class);
    target.mTvLoadedTv2 = Utils.findRequiredViewAsType(source, R.id.tv_loaded_tv2, "field 'mTvLoadedTv2'", TextView.class);
    target.mTvLoadedTv3 = Utils.findRequiredViewAsType(source, R.id.tv_loaded_tv3, "field 'mTvLoadedTv3'", TextView.class);
    target.mTvLoadedTv4 = Utils.findRequiredViewAsType(source, R.id.tv_loaded_tv4, "field 'mTvLoadedTv4'", TextView.class);
    target.mTvFeeRight = Utils.findRequiredViewAsType(source, R.id.tv_fee_right, "field 'mTvFeeRight'", TextView.class);
    target.mBifvPayBillingTrans = Utils.findRequiredViewAsType(source, R.id.bifv_pay_billing_trans, "field 'mBifvPayBillingTrans'", BatchInfoFeeView.class);
    target.mBifvPayBillingFuelCard = Utils.findRequiredViewAsType(source, R.id.bifv_pay_billing_fuel_card, "field 'mBifvPayBillingFuelCard'", BatchInfoFeeView.class);
    target.mBifvPayReceipt = Utils.findRequiredViewAsType(source, R.id.bifv_pay_receipt, "field 'mBifvPayReceipt'", BatchInfoFeeView.class);
    target.mLlPayArrivalTrans = Utils.findRequiredViewAsType(source, R.id.ll_pay_arrival_trans, "field 'mLlPayArrivalTrans'", LinearLayout.class);
    target.mBifvTotalTrans = Utils.findRequiredViewAsType(source, R.id.bifv_total_trans, "field 'mBifvTotalTrans'", BatchInfoFeeView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mBifvInsurance = Utils.findRequiredViewAsType(source, R.id.bifv_insurance, "field 'mBifvInsurance'", BatchInfoFeeView.class);
    target.mBifvHandlingPrice = Utils.findRequiredViewAsType(source, R.id.bifv_handling_price, "field 'mBifvHandlingPrice'", BatchInfoFeeView.class);
    target.mBifvMiscPrice = Utils.findRequiredViewAsType(source, R.id.bifv_misc_price, "field 'mBifvMiscPrice'", BatchInfoFeeView.class);
    view = Utils.findRequiredView(source, R.id.ll_fee, "method 'clickFee'");
    llFeeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted to
    // the main thread, has run, so a quick double tap opens the freight screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch_info, "method 'clickBatchInfo'");
    llBatchInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBatchInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchDetailFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views so the view tree can be
    // released.
    target.mTvBatchNum = null;
    target.mTvBatchStatus = null;
    target.mAhlvStationInfo = null;
    target.mTvDriverName = null;
    target.mTvDriverPhone = null;
    target.mTvCarNum = null;
    target.mTvCarInfo = null;
    target.mTvLoadedGoodsRight = null;
    target.mTvLoadedTv1 = null;
    target.mTvLoadedTv2 = null;
    target.mTvLoadedTv3 = null;
    target.mTvLoadedTv4 = null;
    target.mTvFeeRight = null;
    target.mBifvPayBillingTrans = null;
    target.mBifvPayBillingFuelCard = null;
    target.mBifvPayReceipt = null;
    target.mLlPayArrivalTrans = null;
    target.mBifvTotalTrans = null;
    target.mTvRemark = null;
    target.mBifvInsurance = null;
    target.mBifvHandlingPrice = null;
    target.mBifvMiscPrice = null;

    // Listeners are detached because they capture target and would otherwise keep the fragment
    // reachable from the views.
    llFeeView.setOnClickListener(null);
    llFeeView = null;
    llBatchInfoView.setOnClickListener(null);
    llBatchInfoView = null;
  }
}
