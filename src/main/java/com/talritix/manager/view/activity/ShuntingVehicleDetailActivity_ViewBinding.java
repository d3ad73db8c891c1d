/*
 * Connects the views of the vehicle detail screen to fields of ShuntingVehicleDetailActivity and
 * routes their clicks to its methods. The constructor looks up each view by id under the given
 * root and stores it on the activity. It also attaches debounced click listeners to five views:
 * one calls showPhoto, and four pass the tapped image to photoClick. unbind reverses all of this
 * and may run only once per binding, because it clears the stored activity and throws if that is
 * already null.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * 调车详情页的视图绑定。
 */
public class ShuntingVehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ShuntingVehicleDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the other View fields below
   * serve the same purpose for their images.
   */
  private View photoView;

  private View carRegisterPhotoView;

  private View carLicensePhotoView;

  private View lastPhotoFontView;

  private View lastPhotoReserveView;

  @UiThread
  public ShuntingVehicleDetailActivity_ViewBinding(ShuntingVehicleDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuntingVehicleDetailActivity_ViewBinding(final ShuntingVehicleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type. A layout change therefore shows up at bind time rather than as a later null
    // dereference.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'tvCarNum'", TextView.class);
    target.llVIN = Utils.findRequiredViewAsType(source, R.id.vin, "field 'llVIN'", LinearLayout.class);
    target.tvVINText = Utils.findRequiredViewAsType(source, R.id.vin_text, "field 'tvVINText'", TextView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'llCarType'", LinearLayout.class);
    target.tvCarTypeText = Utils.findRequiredViewAsType(source, R.id.car_type_text, "field 'tvCarTypeText'", TextView.class);
    target.llCarLength = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'llCarLength'", LinearLayout.class);
    target.tvCarLengthText = Utils.findRequiredViewAsType(source, R.id.car_length_text, "field 'tvCarLengthText'", TextView.class);
    target.vSplit = Utils.findRequiredView(source, R.id.vehicle_list_split, "field 'vSplit'");
    // The view is found once, then both cast into the field and given the listener, because this
    // id backs a field and a click method at the same time.
    view = Utils.findRequiredView(source, R.id.photo, "field 'llPhoto' and method 'showPhoto'");
    target.llPhoto = Utils.castView(view, R.id.photo, "field 'llPhoto'", LinearLayout.class);
    photoView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable step queued by the
    // previous click has run. A rapid double tap therefore calls showPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPhoto();
      }
    });
    target.ivPhotoMenu = Utils.findRequiredViewAsType(source, R.id.photo_menu, "field 'ivPhotoMenu'", ImageView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'llCarInfo'", LinearLayout.class);
    target.llCarRegisterPhoto = Utils.findRequiredViewAsType(source, R.id.car_register_photo, "field 'llCarRegisterPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_register_photo_image, "field 'ivCarRegisterPhoto' and method 'photoClick'");
    target.ivCarRegisterPhoto = Utils.castView(view, R.id.car_register_photo_image, "field 'ivCarRegisterPhoto'", ImageView.class);
    carRegisterPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam hands photoClick the tapped view as an ImageView, so one method serves all
        // four images. It throws if the view is not an ImageView.
        target.photoClick(Utils.<ImageView>castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
    target.llCarLicensePhoto = Utils.findRequiredViewAsType(source, R.id.car_license_photo, "field 'llCarLicensePhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_license_photo_image, "field 'ivCarLicensePhoto' and method 'photoClick'");
    target.ivCarLicensePhoto = Utils.castView(view, R.id.car_license_photo_image, "field 'ivCarLicensePhoto'", ImageView.class);
    carLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoClick(Utils.<ImageView>castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
    target.llLastPhoto = Utils.findRequiredViewAsType(source, R.id.last_photo, "field 'llLastPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.last_photo_font_image, "field 'ivLastPhotoFont' and method 'photoClick'");
    target.ivLastPhotoFont = Utils.castView(view, R.id.last_photo_font_image, "field 'ivLastPhotoFont'", ImageView.class);
    lastPhotoFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoClick(Utils.<ImageView>castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.last_photo_reserve_image, "field 'ivLastPhotoReserve' and method 'photoClick'");
    target.ivLastPhotoReserve = Utils.castView(view, R.id.last_photo_reserve_image, "field 'ivLastPhotoReserve'", ImageView.class);
    lastPhotoReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoClick(Utils.<ImageView>castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuntingVehicleDetailActivity target = this.target;
    // Reading target into a local and then nulling the field means a second call finds null and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the views can no longer be reached through the activity after
    // unbinding.
    target.tvCarNum = null;
    target.llVIN = null;
    target.tvVINText = null;
    target.llCarType = null;
    target.tvCarTypeText = null;
    target.llCarLength = null;
    target.tvCarLengthText = null;
    target.vSplit = null;
    target.llPhoto = null;
    target.ivPhotoMenu = null;
    target.llCarInfo = null;
    target.llCarRegisterPhoto = null;
    target.ivCarRegisterPhoto = null;
    target.llCarLicensePhoto = null;
    target.ivCarLicensePhoto = null;
    target.llLastPhoto = null;
    target.ivLastPhotoFont = null;
    target.ivLastPhotoReserve = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // activity through target.
    photoView.setOnClickListener(null);
    photoView = null;
    carRegisterPhotoView.setOnClickListener(null);
    carRegisterPhotoView = null;
    carLicensePhotoView.setOnClickListener(null);
    carLicensePhotoView = null;
    lastPhotoFontView.setOnClickListener(null);
    lastPhotoFontView = null;
    lastPhotoReserveView.setOnClickListener(null);
    lastPhotoReserveView = null;
  }
}
