/*
 * Looks up the filter screen's views under a root view, stores them in the activity's fields, and
 * wires four text views so that taps call the activity's click methods. The constructor does all
 * of the binding in one pass, and unbind reverses it by clearing the fields and detaching the
 * listeners. The four clickable views are also kept in this object's own fields, so unbind can
 * still reach them after it has nulled the activity's references. Both steps run on the UI thread,
 * and unbind may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.widget.EditCancelText;

public class PayVehicleBatchFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private PayVehicleBatchFilterActivity target;

  /**
   * Kept so that unbind can remove the click listener from the freight view.
   */
  private View freightView;

  private View timeView;

  private View settleStatusView;

  private View filterView;

  /**
   * Searches from the window's decor view, so views anywhere in the activity's layout can be
   * found. The activity's content must already be set when this runs.
   */
  @UiThread
  public PayVehicleBatchFilterActivity_ViewBinding(PayVehicleBatchFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVehicleBatchFilterActivity_ViewBinding(final PayVehicleBatchFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mActCarNum =
        Utils.findRequiredViewAsType(source, R.id.act_car_num, "field 'mActCarNum'", InstantAutoComplete.class);
    target.mActDriver =
        Utils.findRequiredViewAsType(source, R.id.act_driver, "field 'mActDriver'", InstantAutoComplete.class);
    target.mTvBatch =
        Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", EditCancelText.class);
    // One lookup serves both the field and the click handler, so the same view gets the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight' and method 'clickFreight'");
    target.mTvFreight = Utils.castView(view, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    freightView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a fast double tap runs clickFreight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFreight();
      }
    });
    target.mLlFreightTypeFragment =
        Utils.findRequiredViewAsType(source, R.id.ll_freight_type_fragment, "field 'mLlFreightTypeFragment'", LinearLayout.class);
    target.mTimeLabel =
        Utils.findRequiredViewAsType(source, R.id.time_label, "field 'mTimeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'clickTime'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_status, "field 'mTvSettleStatus' and method 'clickSettle'");
    target.mTvSettleStatus = Utils.castView(view, R.id.tv_settle_status, "field 'mTvSettleStatus'", TextView.class);
    settleStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'clickFilter'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFilter();
      }
    });
  }

  /**
   * Clears the activity's view fields and listeners so that neither side keeps the other's views
   * reachable after the layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayVehicleBatchFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before anything else is cleared, so a repeated call fails at the check
    // above instead of clearing twice.
    this.target = null;

    target.mActCarNum = null;
    target.mActDriver = null;
    target.mTvBatch = null;
    target.mTvFreight = null;
    target.mLlFreightTypeFragment = null;
    target.mTimeLabel = null;
    target.mTvTime = null;
    target.mTvSettleStatus = null;
    target.mTvFilter = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view can
    // no longer keep the activity alive.
    freightView.setOnClickListener(null);
    freightView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    settleStatusView.setOnClickListener(null);
    settleStatusView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
