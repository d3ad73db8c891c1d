/*
 * Looks up each view of VehicleStowageActivity by resource id, assigns it to the activity's
 * fields, and attaches click listeners that call the activity's handler methods, using
 * ButterKnife. Lookups go through Utils' required-view helpers, which throw if an id is missing or
 * the view has the wrong type. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners after nulling every field it set on the activity.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

public class VehicleStowageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private VehicleStowageActivity target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind can still reach it after
   * the target's fields are nulled. Save has no target field, so viewSave is its only reference.
   */
  private View viewBatch;

  private View viewSum;

  private View viewTransFreight;

  private View viewRouteMode;

  private View viewSelectRoute;

  private View viewSave;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public VehicleStowageActivity_ViewBinding(VehicleStowageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleStowageActivity_ViewBinding(final VehicleStowageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is missing. castView
    // then checks that the found view is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.batch_fragment, "field 'llBatch' and method 'askBatch'");
    target.llBatch = Utils.castView(view, R.id.batch_fragment, "field 'llBatch'", LinearLayout.class);
    viewBatch = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, until its
    // re-enable runs on the main thread, so a quick double tap calls askBatch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askBatch();
      }
    });
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'tvBatch'", TextView.class);
    target.tvBatchTitle = Utils.findRequiredViewAsType(source, R.id.batch_title, "field 'tvBatchTitle'", TextView.class);
    target.ivBatchMore = Utils.findRequiredViewAsType(source, R.id.batch_more, "field 'ivBatchMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sum_fragment, "field 'llSum' and method 'askWaybillSum'");
    target.llSum = Utils.castView(view, R.id.sum_fragment, "field 'llSum'", LinearLayout.class);
    viewSum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askWaybillSum();
      }
    });
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'tvSum'", TextView.class);
    target.ivSumMore = Utils.findRequiredViewAsType(source, R.id.sum_more, "field 'ivSumMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.trans_freight_fragment, "field 'llTransFreight' and method 'askTransFreight'");
    target.llTransFreight = Utils.castView(view, R.id.trans_freight_fragment, "field 'llTransFreight'", LinearLayout.class);
    viewTransFreight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askTransFreight();
      }
    });
    target.tvTransFreight = Utils.findRequiredViewAsType(source, R.id.trans_freight, "field 'tvTransFreight'", TextView.class);
    target.ivBatch = Utils.findRequiredViewAsType(source, R.id.batch_icon, "field 'ivBatch'", ImageView.class);
    target.ivSum = Utils.findRequiredViewAsType(source, R.id.sum_icon, "field 'ivSum'", ImageView.class);
    target.ivTrans = Utils.findRequiredViewAsType(source, R.id.trans_freight_icon, "field 'ivTrans'", ImageView.class);
    // Plain View fields need no cast, so findRequiredView is used alone.
    target.mVBatchDown = Utils.findRequiredView(source, R.id.v_batch_down, "field 'mVBatchDown'");
    target.mTvRouteMode = Utils.findRequiredViewAsType(source, R.id.tv_route_mode, "field 'mTvRouteMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_route_mode, "field 'mLlRouteMode' and method 'selectRouteMode'");
    target.mLlRouteMode = Utils.castView(view, R.id.ll_route_mode, "field 'mLlRouteMode'", LinearLayout.class);
    viewRouteMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRouteMode();
      }
    });
    target.mVRouteModeUp = Utils.findRequiredView(source, R.id.v_route_mode_up, "field 'mVRouteModeUp'");
    target.mIvRouteMode = Utils.findRequiredViewAsType(source, R.id.iv_route_mode, "field 'mIvRouteMode'", ImageView.class);
    target.mVRouteModeDown = Utils.findRequiredView(source, R.id.v_route_mode_down, "field 'mVRouteModeDown'");
    target.mFlRouteMode = Utils.findRequiredViewAsType(source, R.id.fl_route_mode, "field 'mFlRouteMode'", FrameLayout.class);
    target.mTvSelectRoute = Utils.findRequiredViewAsType(source, R.id.tv_select_route, "field 'mTvSelectRoute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_route, "field 'mLlSelectRoute' and method 'selectRoute'");
    target.mLlSelectRoute = Utils.castView(view, R.id.ll_select_route, "field 'mLlSelectRoute'", LinearLayout.class);
    viewSelectRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRoute();
      }
    });
    target.mVSelectRouteUp = Utils.findRequiredView(source, R.id.v_select_route_up, "field 'mVSelectRouteUp'");
    target.mIvSelectRoute = Utils.findRequiredViewAsType(source, R.id.iv_select_route, "field 'mIvSelectRoute'", ImageView.class);
    target.mVSelectRouteDown = Utils.findRequiredView(source, R.id.v_select_route_down, "field 'mVSelectRouteDown'");
    target.mFlSelectRoute = Utils.findRequiredViewAsType(source, R.id.fl_select_route, "field 'mFlSelectRoute'", FrameLayout.class);
    target.mVSumUp = Utils.findRequiredView(source, R.id.v_sum_up, "field 'mVSumUp'");
    target.mVSumDown = Utils.findRequiredView(source, R.id.v_sum_down, "field 'mVSumDown'");
    target.mTransFreightTitle = Utils.findRequiredViewAsType(source, R.id.trans_freight_title, "field 'mTransFreightTitle'", TextView.class);
    target.mVTransFreightUp = Utils.findRequiredView(source, R.id.v_trans_freight_up, "field 'mVTransFreightUp'");
    // Save is bound only to a method, with no field on the target.
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  /**
   * CallSuper requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehicleStowageActivity target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.llBatch = null;
    target.tvBatch = null;
    target.tvBatchTitle = null;
    target.ivBatchMore = null;
    target.llSum = null;
    target.tvSum = null;
    target.ivSumMore = null;
    target.llTransFreight = null;
    target.tvTransFreight = null;
    target.ivBatch = null;
    target.ivSum = null;
    target.ivTrans = null;
    target.mVBatchDown = null;
    target.mTvRouteMode = null;
    target.mLlRouteMode = null;
    target.mVRouteModeUp = null;
    target.mIvRouteMode = null;
    target.mVRouteModeDown = null;
    target.mFlRouteMode = null;
    target.mTvSelectRoute = null;
    target.mLlSelectRoute = null;
    target.mVSelectRouteUp = null;
    target.mIvSelectRoute = null;
    target.mVSelectRouteDown = null;
    target.mFlSelectRoute = null;
    target.mVSumUp = null;
    target.mVSumDown = null;
    target.mTransFreightTitle = null;
    target.mVTransFreightUp = null;

    // The anonymous listeners capture target, so removing them drops the views' last path back to
    // the activity.
    viewBatch.setOnClickListener(null);
    viewBatch = null;
    viewSum.setOnClickListener(null);
    viewSum = null;
    viewTransFreight.setOnClickListener(null);
    viewTransFreight = null;
    viewRouteMode.setOnClickListener(null);
    viewRouteMode = null;
    viewSelectRoute.setOnClickListener(null);
    viewSelectRoute = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
