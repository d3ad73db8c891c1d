/*
 * Binds a form of text inputs, labels and three image grids to a VehicleOperateActivity. It looks
 * up each view by id, casts it into the activity's field, and wires a single click handler.
 * Binding can start from the activity alone, using its window's decor view as the root, or from
 * any given root. unbind reverses this once: it nulls the activity fields and removes the one
 * listener.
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
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.widget.common.AutoHeightGridView;

public class VehicleOperateActivity_ViewBinding implements Unbinder {
  private VehicleOperateActivity target;

  /**
   * Keeps the view that received the more listener so unbind can remove it. It is the only
   * clickable binding here.
   */
  private View viewMore;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise findRequiredView throws IllegalStateException on the first id,
   * et_number_plate.
   */
  @UiThread
  public VehicleOperateActivity_ViewBinding(VehicleOperateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleOperateActivity_ViewBinding(final VehicleOperateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_number_plate, "field 'etNumberPlate'");
    target.etNumberPlate = Utils.castView(view, R.id.et_number_plate, "field 'etNumberPlate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_source, "field 'tvCarSource'");
    target.tvCarSource = Utils.castView(view, R.id.tv_car_source, "field 'tvCarSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel'");
    target.tvCarModel = Utils.castView(view, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_len, "field 'tvCarLen'");
    target.tvCarLen = Utils.castView(view, R.id.tv_car_len, "field 'tvCarLen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_load, "field 'etLoad'");
    target.etLoad = Utils.castView(view, R.id.et_load, "field 'etLoad'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_volume, "field 'etVolume'");
    target.etVolume = Utils.castView(view, R.id.et_volume, "field 'etVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_inspection_time, "field 'tvInspectionTime'");
    target.tvInspectionTime = Utils.castView(view, R.id.tv_inspection_time, "field 'tvInspectionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_car_affiliated_units, "field 'etCarAffiliatedUnits'");
    target.etCarAffiliatedUnits = Utils.castView(view, R.id.et_car_affiliated_units, "field 'etCarAffiliatedUnits'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_units_tel, "field 'etUnitsTel'");
    target.etUnitsTel = Utils.castView(view, R.id.et_units_tel, "field 'etUnitsTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_owner_name, "field 'etCarOwnerName'");
    target.etCarOwnerName = Utils.castView(view, R.id.et_car_owner_name, "field 'etCarOwnerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_owner_tel, "field 'etCarOwnerTel'");
    target.etCarOwnerTel = Utils.castView(view, R.id.et_car_owner_tel, "field 'etCarOwnerTel'", EditText.class);
    // Both driver inputs must be InstantAutoComplete views in the layout, because castView throws
    // IllegalStateException on any other widget class.
    view = Utils.findRequiredView(source, R.id.et_car_driver_name, "field 'etCarDriverName'");
    target.etCarDriverName = Utils.castView(view, R.id.et_car_driver_name, "field 'etCarDriverName'", InstantAutoComplete.class);
    view = Utils.findRequiredView(source, R.id.et_car_driver_tel, "field 'etCarDriverTel'");
    target.etCarDriverTel = Utils.castView(view, R.id.et_car_driver_tel, "field 'etCarDriverTel'", InstantAutoComplete.class);
    // The three AutoHeightGridView fields are only looked up and cast here. No adapter or listener
    // is set on them.
    view = Utils.findRequiredView(source, R.id.gv_driver_license, "field 'gvDriverLicense'");
    target.gvDriverLicense = Utils.castView(view, R.id.gv_driver_license, "field 'gvDriverLicense'", AutoHeightGridView.class);
    view = Utils.findRequiredView(source, R.id.gv_operating_certificate, "field 'gvOperatingCertificate'");
    target.gvOperatingCertificate = Utils.castView(view, R.id.gv_operating_certificate, "field 'gvOperatingCertificate'", AutoHeightGridView.class);
    view = Utils.findRequiredView(source, R.id.gv_vehicle, "field 'gvVehicle'");
    target.gvVehicle = Utils.castView(view, R.id.gv_vehicle, "field 'gvVehicle'", AutoHeightGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'more'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewMore = view;
    // Debounced: a repeat tap, or a tap on another debounced view, is dropped if it comes before
    // the main thread runs the re-enable posted by the first tap. So more runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    // Bound last and only as a field, with no click handler on this id.
    view = Utils.findRequiredView(source, R.id.ll_car_owner_info, "field 'mllCarOwnerInfo'");
    target.mllCarOwnerInfo = Utils.castView(view, R.id.ll_car_owner_info, "field 'mllCarOwnerInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleOperateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen activity fields the constructor filled, so activity code that reads them
    // afterwards sees null.
    target.etNumberPlate = null;
    target.tvOrganization = null;
    target.tvCarSource = null;
    target.tvCarModel = null;
    target.tvCarLen = null;
    target.etLoad = null;
    target.etVolume = null;
    target.tvInspectionTime = null;
    target.etCarAffiliatedUnits = null;
    target.etUnitsTel = null;
    target.etCarOwnerName = null;
    target.etCarOwnerTel = null;
    target.etCarDriverName = null;
    target.etCarDriverTel = null;
    target.gvDriverLicense = null;
    target.gvOperatingCertificate = null;
    target.gvVehicle = null;
    target.mTvMore = null;
    target.mllCarOwnerInfo = null;

    // Detaching the listener drops the anonymous class that captured the activity, so the tv_more
    // view no longer references it.
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
