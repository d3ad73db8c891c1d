/*
 * Connects VehicleDepartActivity's fields and click methods to the views in its window, and undoes
 * this in unbind. The constructor looks up each required view by id, casts it, and assigns it to
 * the matching field. The depart time view, the arrival time view and the submit button also get
 * click listeners that call chooseDepartTime, chooseArrivalTime and carStart, and those views are
 * kept so unbind can remove the listeners. unbind can run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class VehicleDepartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VehicleDepartActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View departTimeView;

  private View arrivalTimeView;

  private View departSureView;

  @UiThread
  public VehicleDepartActivity_ViewBinding(VehicleDepartActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDepartActivity_ViewBinding(final VehicleDepartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.mCarBatch = Utils.findRequiredViewAsType(source, R.id.vehicle_depart_batch, "field 'mCarBatch'", EditText.class);
    // One lookup serves both the field and the click handler, so the same view object gets both.
    view = Utils.findRequiredView(source, R.id.vehicle_depart_time, "field 'mStartTime' and method 'chooseDepartTime'");
    target.mStartTime = Utils.castView(view, R.id.vehicle_depart_time, "field 'mStartTime'", TextView.class);
    departTimeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap starts a single date
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDepartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.estimated_arrival_time, "field 'estimated_arrival_time' and method 'chooseArrivalTime'");
    target.estimated_arrival_time = Utils.castView(view, R.id.estimated_arrival_time, "field 'estimated_arrival_time'", TextView.class);
    arrivalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseArrivalTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_depart_sure, "field 'mCarStart' and method 'carStart'");
    target.mCarStart = Utils.castView(view, R.id.vehicle_depart_sure, "field 'mCarStart'", Button.class);
    departSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carStart();
      }
    });
    // The checkboxes and message views get no listeners; carStart reads the checkbox states only
    // when it is called.
    target.is_send_msg_consignor = Utils.findRequiredViewAsType(source, R.id.is_send_msg_consignor, "field 'is_send_msg_consignor'", CheckBox.class);
    target.is_send_msg_consignee = Utils.findRequiredViewAsType(source, R.id.is_send_msg_consignee, "field 'is_send_msg_consignee'", CheckBox.class);
    target.message_content_consignor = Utils.findRequiredViewAsType(source, R.id.message_content_consignor, "field 'message_content_consignor'", TextView.class);
    target.message_content_consignee = Utils.findRequiredViewAsType(source, R.id.message_content_consignee, "field 'message_content_consignee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDepartActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarBatch = null;
    target.mStartTime = null;
    target.estimated_arrival_time = null;
    target.mCarStart = null;
    target.is_send_msg_consignor = null;
    target.is_send_msg_consignee = null;
    target.message_content_consignor = null;
    target.message_content_consignee = null;

    // Removing the listeners drops their references to the activity.
    departTimeView.setOnClickListener(null);
    departTimeView = null;
    arrivalTimeView.setOnClickListener(null);
    arrivalTimeView = null;
    departSureView.setOnClickListener(null);
    departSureView = null;
  }
}
