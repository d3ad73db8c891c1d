/*
 * Binds DeliveryFilterBatchActivity's views to its fields and click handlers, and undoes that
 * binding later. The constructor finds each view by id in the source hierarchy, sets the typed
 * fields on the target, and attaches debounced click listeners that call deliveryTime, finishTime,
 * confirm and cancel. Views that carry a listener are also kept here so that unbind can detach
 * them. unbind may be called only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class DeliveryFilterBatchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private DeliveryFilterBatchActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached to this view.
   */
  private View deliveryTimeView;

  private View finishTimeView;

  private View confirmView;

  private View cancelView;

  @UiThread
  public DeliveryFilterBatchActivity_ViewBinding(DeliveryFilterBatchActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryFilterBatchActivity_ViewBinding(final DeliveryFilterBatchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has another type. A layout that lacks any of these ids therefore fails at bind
    // time.
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.spBatchState = Utils.findRequiredViewAsType(source, R.id.sp_batch_state, "field 'spBatchState'", Spinner.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime' and method 'deliveryTime'");
    target.tvDeliveryTime = Utils.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    deliveryTimeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // deliveryTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deliveryTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime' and method 'finishTime'");
    target.tvFinishTime = Utils.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    finishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishTime();
      }
    });
    target.iacCarNumber = Utils.findRequiredViewAsType(source, R.id.iac_car_number, "field 'iacCarNumber'", InstantAutoComplete.class);
    target.iacDriverName = Utils.findRequiredViewAsType(source, R.id.iac_driver_name, "field 'iacDriverName'", InstantAutoComplete.class);
    target.evBatchNumber = Utils.findRequiredViewAsType(source, R.id.ev_batch_number, "field 'evBatchNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFilterBatchActivity target = this.target;
    // A second unbind reaches this check and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompany = null;
    target.spBatchState = null;
    target.tvDeliveryTime = null;
    target.tvFinishTime = null;
    target.iacCarNumber = null;
    target.iacDriverName = null;
    target.evBatchNumber = null;

    // Listeners are removed before the references are dropped, so these views stop holding the
    // anonymous listeners that capture the target activity.
    deliveryTimeView.setOnClickListener(null);
    deliveryTimeView = null;
    finishTimeView.setOnClickListener(null);
    finishTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
