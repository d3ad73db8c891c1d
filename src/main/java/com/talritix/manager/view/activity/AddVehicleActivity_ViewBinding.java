/*
 * Binds twelve views in AddVehicleActivity's layout to its fields. Three of them also get
 * listeners: the type and length inputs call clickCarType() and clickLength(), and the save text
 * calls clickSave(). Every lookup is required and is cast to the field's declared type. The
 * one-argument constructor searches from the window's decor view. unbind() sets every field to
 * null, removes the three listeners through references kept here, and throws if called a second
 * time.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.CommonInputItemView;

/**
 * Butter ViewBind
 *
 *
 */

public class AddVehicleActivity_ViewBinding implements Unbinder {
  private AddVehicleActivity target;

  /**
   * This field and the two below keep the clickable views so unbind() can detach their listeners
   * after the target's fields are set to null.
   */
  private View inputCarTypeView;

  private View inputCarLengthView;

  private View saveBtnView;

  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    // Uses the decor view so any id in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputCarNum = Utils.findRequiredViewAsType(source, R.id.input_car_num, "field 'inputCarNum'", CommonInputItemView.class);
      // A view that needs both a field and a listener is looked up once, then cast. The message
      // names both in case the id is missing.
      view = Utils.findRequiredView(source, R.id.input_car_type, "field 'inputCarType' and method 'clickCarType'");
    target.inputCarType = Utils.castView(view, R.id.input_car_type, "field 'inputCarType'", CommonInputItemView.class);
    inputCarTypeView = view;
    // Debouncing drops a click made while an earlier one is still being handled, so a fast double
    // tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCarType();
      }
    });
      view = Utils.findRequiredView(source, R.id.input_car_length, "field 'inputCarLength' and method 'clickLength'");
    target.inputCarLength = Utils.castView(view, R.id.input_car_length, "field 'inputCarLength'", CommonInputItemView.class);
    inputCarLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLength();
      }
    });
    // These views get no listener, so a typed lookup is enough.
    target.inputCarBulk = Utils.findRequiredViewAsType(source, R.id.input_car_bulk, "field 'inputCarBulk'", CommonInputItemView.class);
    target.inputCarWeight = Utils.findRequiredViewAsType(source, R.id.input_car_weight, "field 'inputCarWeight'", CommonInputItemView.class);
    target.rbCompanyOwned = Utils.findRequiredViewAsType(source, R.id.rb_company_owned, "field 'rbCompanyOwned'", RadioButton.class);
    target.rbOutCompany = Utils.findRequiredViewAsType(source, R.id.rb_out_company, "field 'rbOutCompany'", RadioButton.class);
    target.rgVehicleOwner = Utils.findRequiredViewAsType(source, R.id.rg_vehicle_owner, "field 'rgVehicleOwner'", RadioGroup.class);
    target.inputDriverName = Utils.findRequiredViewAsType(source, R.id.input_driver_name, "field 'inputDriverName'", CommonInputItemView.class);
    target.inputDriverPhone = Utils.findRequiredViewAsType(source, R.id.input_driver_phone, "field 'inputDriverPhone'", CommonInputItemView.class);
      view = Utils.findRequiredView(source, R.id.tv_save_btn, "field 'tvSaveBtn' and method 'clickSave'");
    target.tvSaveBtn = Utils.castView(view, R.id.tv_save_btn, "field 'tvSaveBtn'", TextView.class);
    saveBtnView = view;
    // The same debouncing applies to save, so rapid taps do not send clickSave() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVehicleActivity target = this.target;
    // target is cleared right after this check, so a repeated call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputCarNum = null;
    target.inputCarType = null;
    target.inputCarLength = null;
    target.inputCarBulk = null;
    target.inputCarWeight = null;
    target.rbCompanyOwned = null;
    target.rbOutCompany = null;
    target.rgVehicleOwner = null;
    target.inputDriverName = null;
    target.inputDriverPhone = null;
    target.tvSaveBtn = null;

    // Listeners are removed through the saved views because the matching target fields were set to
    // null just above.
    inputCarTypeView.setOnClickListener(null);
    inputCarTypeView = null;
    inputCarLengthView.setOnClickListener(null);
    inputCarLengthView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
