/*
 * Connects the detail fragment to its layout. The constructor looks up every required view by id,
 * casting where a type is given, stores each one on the fragment, and attaches a debounced click
 * listener to the load row that calls load. unbind reverses this by nulling each field and
 * detaching that listener, and it may run only once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarBatchDetailFragment_ViewBinding implements Unbinder {
  private CarBatchDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from the load row after the field on the fragment
   * has been cleared.
   */
  private View rlLoadView;

  @UiThread
  public CarBatchDetailFragment_ViewBinding(final CarBatchDetailFragment target, View source) {
    this.target = target;

    target.mTvBatchId = Utils.findRequiredViewAsType(source, R.id.tv_batch_id, "field 'mTvBatchId'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRlvPoint = Utils.findRequiredViewAsType(source, R.id.rlv_point, "field 'mRlvPoint'", RecyclerView.class);
    View view;
    // One lookup serves both the mRlLoad field and the load click handler: the found view is cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_load, "field 'mRlLoad' and method 'load'");
    target.mRlLoad = Utils.castView(view, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    rlLoadView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is handled,
    // so a quick double tap calls load once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
    target.mTvLt = Utils.findRequiredViewAsType(source, R.id.tv_lt, "field 'mTvLt'", TextView.class);
    target.mTvLb = Utils.findRequiredViewAsType(source, R.id.tv_lb, "field 'mTvLb'", TextView.class);
    // mDotLine is bound as a plain View without a type cast.
    target.mDotLine = Utils.findRequiredView(source, R.id.dot_line, "field 'mDotLine'");
    target.mTvRt = Utils.findRequiredViewAsType(source, R.id.tv_rt, "field 'mTvRt'", TextView.class);
    target.mTvBr = Utils.findRequiredViewAsType(source, R.id.tv_br, "field 'mTvBr'", TextView.class);
    target.mRlvInfo = Utils.findRequiredViewAsType(source, R.id.rlv_info, "field 'mRlvInfo'", RecyclerView.class);
    target.mIvInfoArrow = Utils.findRequiredViewAsType(source, R.id.iv_info_arrow, "field 'mIvInfoArrow'", ImageView.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTvProfit'", TextView.class);
    target.mTvTransF = Utils.findRequiredViewAsType(source, R.id.tv_trans_f, "field 'mTvTransF'", TextView.class);
    target.mLlStartPointFrame = Utils.findRequiredViewAsType(source, R.id.start_point_frame, "field 'mLlStartPointFrame'", LinearLayout.class);
    target.mTvStartPoint = Utils.findRequiredViewAsType(source, R.id.start_point, "field 'mTvStartPoint'", TextView.class);
    target.mRvStartPointInfos = Utils.findRequiredViewAsType(source, R.id.start_point_infos, "field 'mRvStartPointInfos'", RecyclerView.class);
    target.mLlArrivePointFrame = Utils.findRequiredViewAsType(source, R.id.arrive_point_frame, "field 'mLlArrivePointFrame'", LinearLayout.class);
    target.mTvArrivePoint = Utils.findRequiredViewAsType(source, R.id.arrive_point, "field 'mTvArrivePoint'", TextView.class);
    target.mRvArrivePointInfos = Utils.findRequiredViewAsType(source, R.id.arrive_point_infos, "field 'mRvArrivePointInfos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBatchDetailFragment target = this.target;
    // The guard runs before any field is touched, so a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBatchId = null;
    target.mTvStatus = null;
    target.mRlvPoint = null;
    target.mRlLoad = null;
    target.mTvLt = null;
    target.mTvLb = null;
    target.mDotLine = null;
    target.mTvRt = null;
    target.mTvBr = null;
    target.mRlvInfo = null;
    target.mIvInfoArrow = null;
    target.mRlInfo = null;
    target.mTvProfit = null;
    target.mTvTransF = null;
    target.mLlStartPointFrame = null;
    target.mTvStartPoint = null;
    target.mRvStartPointInfos = null;
    target.mLlArrivePointFrame = null;
    target.mTvArrivePoint = null;
    target.mRvArrivePointInfos = null;

    // Removing the listener releases its reference to the fragment, which the anonymous listener
    // holds through the final target parameter.
    rlLoadView.setOnClickListener(null);
    rlLoadView = null;
  }
}
