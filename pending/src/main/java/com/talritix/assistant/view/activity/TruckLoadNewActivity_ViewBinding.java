/*
 * Binds the truck-load form's views and click handlers onto the activity. The constructor looks up
 * each required view in the source tree and stores it in the activity's fields. For the time text
 * and nine row containers, it also keeps the view in a field here and installs a listener that
 * forwards to the matching activity method. unbind reverses this once: it clears the activity's
 * fields, then removes the listeners through the retained views, and a second call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TruckLoadNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; set to null by unbind, which is how a repeated unbind is detected.
   */
  private TruckLoadNewActivity target;

  /**
   * This and the nine fields below hold the same objects as mTvTime and the mLl* fields; they
   * exist only so unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View timeView;

  private View routeView;

  private View batchFeeView;

  private View loadNumView;

  private View vehicleNumView;

  private View payeeView;

  private View vehicleExtNumView;

  private View driverNameView;

  private View driverPhoneView;

  private View divideWayView;

  @UiThread
  public TruckLoadNewActivity_ViewBinding(TruckLoadNewActivity target) {
    // Uses the window's decor view as the lookup root so ids anywhere in the activity layout are
    // found; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckLoadNewActivity_ViewBinding(final TruckLoadNewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field, and the method if any, in that error.
    target.mEtBatchNum = Utils.findRequiredViewAsType(source, R.id.et_batch_num, "field 'mEtBatchNum'", EditText.class);
    // Clickable views are fetched once and cast for the field, then remembered and given a
    // listener; the cast fails if tv_time is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onTimeClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener ignores clicks until its posted re-enable runs, so a fast double
    // tap calls onTimeClick once; the flag is shared by all such listeners, so a tap on another
    // row in the same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick();
      }
    });
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'mTvRoute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_route, "field 'mLlRoute' and method 'onRouteClick'");
    target.mLlRoute = Utils.castView(view, R.id.ll_route, "field 'mLlRoute'", LinearLayout.class);
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteClick();
      }
    });
    target.mTvBatchFee = Utils.findRequiredViewAsType(source, R.id.tv_batch_fee, "field 'mTvBatchFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch_fee, "field 'mLlBatchFee' and method 'onBatchFeeClick'");
    target.mLlBatchFee = Utils.castView(view, R.id.ll_batch_fee, "field 'mLlBatchFee'", LinearLayout.class);
    batchFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBatchFeeClick();
      }
    });
    target.mTvLoadNum = Utils.findRequiredViewAsType(source, R.id.tv_load_num, "field 'mTvLoadNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load_num, "field 'mLlLoadNum' and method 'onLoadClick'");
    target.mLlLoadNum = Utils.castView(view, R.id.ll_load_num, "field 'mLlLoadNum'", LinearLayout.class);
    loadNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadClick();
      }
    });
    target.mTvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'mTvVehicleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vehicle_num, "field 'mLlVehicleNum' and method 'onVehicleNumClick'");
    target.mLlVehicleNum = Utils.castView(view, R.id.ll_vehicle_num, "field 'mLlVehicleNum'", LinearLayout.class);
    vehicleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleNumClick();
      }
    });
    target.mTvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'mTvPayee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_payee, "field 'mLlPayee' and method 'onPayeeClick'");
    target.mLlPayee = Utils.castView(view, R.id.ll_payee, "field 'mLlPayee'", LinearLayout.class);
    payeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayeeClick();
      }
    });
    target.mTvVehicleExtNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_ext_num, "field 'mTvVehicleExtNum'", TextView.class);
    // The listener calls onVehicleNumExtClick, whose word order differs from the field and id
    // names.
    view = Utils.findRequiredView(source, R.id.ll_vehicle_ext_num, "field 'mLlVehicleExtNum' and method 'onVehicleNumExtClick'");
    target.mLlVehicleExtNum = Utils.castView(view, R.id.ll_vehicle_ext_num, "field 'mLlVehicleExtNum'", LinearLayout.class);
    vehicleExtNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleNumExtClick();
      }
    });
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_name, "field 'mLlDriverName' and method 'onDriverNameClick'");
    target.mLlDriverName = Utils.castView(view, R.id.ll_driver_name, "field 'mLlDriverName'", LinearLayout.class);
    driverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriverNameClick();
      }
    });
    target.mTvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'mTvDriverPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_phone, "field 'mLlDriverPhone' and method 'onDriverPhoneClick'");
    target.mLlDriverPhone = Utils.castView(view, R.id.ll_driver_phone, "field 'mLlDriverPhone'", LinearLayout.class);
    driverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriverPhoneClick();
      }
    });
    target.mTvDivideWay = Utils.findRequiredViewAsType(source, R.id.tv_divide_way, "field 'mTvDivideWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_divide_way, "field 'mLlDivideWay' and method 'onDivideWayClick'");
    target.mLlDivideWay = Utils.castView(view, R.id.ll_divide_way, "field 'mLlDivideWay'", LinearLayout.class);
    divideWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDivideWayClick();
      }
    });
    // The remark field is bound as an EditText, and its row gets no listener, so unbind only nulls
    // these two.
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", EditText.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckLoadNewActivity target = this.target;
    // target is cleared before the fields, so a second call fails here instead of writing into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBatchNum = null;
    target.mTvTime = null;
    target.mTvRoute = null;
    target.mLlRoute = null;
    target.mTvBatchFee = null;
    target.mLlBatchFee = null;
    target.mTvLoadNum = null;
    target.mLlLoadNum = null;
    target.mTvVehicleNum = null;
    target.mLlVehicleNum = null;
    target.mTvPayee = null;
    target.mLlPayee = null;
    target.mTvVehicleExtNum = null;
    target.mLlVehicleExtNum = null;
    target.mTvDriverName = null;
    target.mLlDriverName = null;
    target.mTvDriverPhone = null;
    target.mLlDriverPhone = null;
    target.mTvDivideWay = null;
    target.mLlDivideWay = null;
    target.mTvRemark = null;
    target.mLlRemark = null;

    // Listeners are cleared through the retained views rather than the activity fields, which are
    // already null; this drops the listeners' captured reference to target.
    timeView.setOnClickListener(null);
    timeView = null;
    routeView.setOnClickListener(null);
    routeView = null;
    batchFeeView.setOnClickListener(null);
    batchFeeView = null;
    loadNumView.setOnClickListener(null);
    loadNumView = null;
    vehicleNumView.setOnClickListener(null);
    vehicleNumView = null;
    payeeView.setOnClickListener(null);
    payeeView = null;
    vehicleExtNumView.setOnClickListener(null);
    vehicleExtNumView = null;
    driverNameView.setOnClickListener(null);
    driverNameView = null;
    driverPhoneView.setOnClickListener(null);
    driverPhoneView = null;
    divideWayView.setOnClickListener(null);
    divideWayView = null;
  }
}
