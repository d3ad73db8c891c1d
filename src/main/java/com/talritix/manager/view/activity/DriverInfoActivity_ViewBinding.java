/*
 * Wires the driver-details screen's views into DriverInfoActivity's fields by resource id and
 * routes six of them to the activity's click methods. The constructor binds every view once, in
 * layout order. For each clickable view it keeps its own reference in a private field. unbind()
 * then uses those references to detach the listeners and clears every bound field, so it must run
 * at most once per binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  /**
   * These six fields keep the raw clickable views only so that unbind() can remove their
   * listeners; the activity's own fields are cleared separately.
   */
  private View photoView;

  private View driverPhotoImageView;

  private View idFrontPhotoView;

  private View idReversePhotoView;

  private View lastPhotoImageView;

  private View addBlackListView;

  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    // The window's decor view is used as the search root, so any view inflated into the activity's
    // content can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type, so a layout missing any of these ids stops the screen at bind time.
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'tvDriverName'", TextView.class);
    // Despite its prefix, tvDriverSex is bound as an ImageView, so code using it must treat it as
    // an image.
    target.tvDriverSex = Utils.findRequiredViewAsType(source, R.id.driver_sex, "field 'tvDriverSex'", ImageView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.tvDriverArea = Utils.findRequiredViewAsType(source, R.id.driver_area, "field 'tvDriverArea'", TextView.class);
    target.ivVIPFlag = Utils.findRequiredViewAsType(source, R.id.vip_flag, "field 'ivVIPFlag'", ImageView.class);
    target.ivCallFlag = Utils.findRequiredViewAsType(source, R.id.call_flag, "field 'ivCallFlag'", ImageView.class);
    target.llIDCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'llIDCard'", LinearLayout.class);
    target.tvIDCardText = Utils.findRequiredViewAsType(source, R.id.id_card_text, "field 'tvIDCardText'", TextView.class);
    target.llDriverCard = Utils.findRequiredViewAsType(source, R.id.driver_card, "field 'llDriverCard'", LinearLayout.class);
    target.tvDriverCardText = Utils.findRequiredViewAsType(source, R.id.driver_card_text, "field 'tvDriverCardText'", TextView.class);
    target.llRegisterTime = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'llRegisterTime'", LinearLayout.class);
    target.tvRegisterTimeText = Utils.findRequiredViewAsType(source, R.id.register_time_text, "field 'tvRegisterTimeText'", TextView.class);
    target.llVerifyPerson = Utils.findRequiredViewAsType(source, R.id.verify_person, "field 'llVerifyPerson'", LinearLayout.class);
    target.tvVerifyPersonText = Utils.findRequiredViewAsType(source, R.id.verify_person_text, "field 'tvVerifyPersonText'", TextView.class);
    target.llVerifyTime = Utils.findRequiredViewAsType(source, R.id.verify_time, "field 'llVerifyTime'", LinearLayout.class);
    target.tvVerifyTimeText = Utils.findRequiredViewAsType(source, R.id.verify_time_text, "field 'tvVerifyTimeText'", TextView.class);
    target.lvVehicle = Utils.findRequiredViewAsType(source, R.id.vehicle_list, "field 'lvVehicle'", AutoHeightListView.class);
    // This view is bound as a plain View with no cast, so any view type under this id is accepted.
    target.vVehicleListSplit = Utils.findRequiredView(source, R.id.vehicle_list_split, "field 'vVehicleListSplit'");
    // For views that carry both a field and a click method, the view is looked up once, cast for
    // the field, remembered for unbind(), and then given a listener; the shared local view is
    // reused for each such view.
    view = Utils.findRequiredView(source, R.id.photo, "field 'llPhoto' and method 'showPhoto'");
    target.llPhoto = Utils.castView(view, R.id.photo, "field 'llPhoto'", LinearLayout.class);
    photoView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one's reset has
    // been posted, so a rapid double tap calls showPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPhoto();
      }
    });
    target.ivPhotoMenu = Utils.findRequiredViewAsType(source, R.id.photo_menu, "field 'ivPhotoMenu'", ImageView.class);
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'llDriverInfo'", LinearLayout.class);
    target.llDriverPhoto = Utils.findRequiredViewAsType(source, R.id.driver_photo, "field 'llDriverPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.driver_photo_image, "field 'ivDriverPhoto' and method 'photoClick'");
    target.ivDriverPhoto = Utils.castView(view, R.id.driver_photo_image, "field 'ivDriverPhoto'", ImageView.class);
    driverPhotoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // photoClick receives the clicked view, cast to its first parameter type with an error
        // naming photoClick if the cast fails; four image views share this method, so it must tell
        // them apart from that argument.
        target.photoClick(Utils.castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
    target.llIDPhoto = Utils.findRequiredViewAsType(source, R.id.id_photo, "field 'llIDPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_front_photo, "field 'ivIDFrontPhoto' and method 'photoClick'");
    target.ivIDFrontPhoto = Utils.castView(view, R.id.id_front_photo, "field 'ivIDFrontPhoto'", ImageView.class);
    idFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoClick(Utils.castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.id_reverse_photo, "field 'ivIDReversePhoto' and method 'photoClick'");
    target.ivIDReversePhoto = Utils.castView(view, R.id.id_reverse_photo, "field 'ivIDReversePhoto'", ImageView.class);
    idReversePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoClick(Utils.castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
    target.llLastPhoto = Utils.findRequiredViewAsType(source, R.id.last_photo, "field 'llLastPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.last_photo_image, "field 'ivLastPhoto' and method 'photoClick'");
    target.ivLastPhoto = Utils.castView(view, R.id.last_photo_image, "field 'ivLastPhoto'", ImageView.class);
    lastPhotoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoClick(Utils.castParam(v, "doClick", 0, "photoClick", 0, ImageView.class));
      }
    });
    target.driverRemark = Utils.findRequiredViewAsType(source, R.id.driver_remark, "field 'driverRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.nameLy = Utils.findRequiredViewAsType(source, R.id.name_ly, "field 'nameLy'", LinearLayout.class);
    // The button both fills the addBlackList field and calls AddBlackList on click, under the
    // method name as written.
    view = Utils.findRequiredView(source, R.id.add_black_list, "field 'addBlackList' and method 'AddBlackList'");
    target.addBlackList = Utils.castView(view, R.id.add_black_list, "field 'addBlackList'", Button.class);
    addBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AddBlackList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() throw instead
    // of clearing the views twice.
    DriverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbinding; any later
    // code that reads these fields will see null.
    target.tvDriverName = null;
    target.tvDriverSex = null;
    target.tvDriverPhone = null;
    target.tvDriverArea = null;
    target.ivVIPFlag = null;
    target.ivCallFlag = null;
    target.llIDCard = null;
    target.tvIDCardText = null;
    target.llDriverCard = null;
    target.tvDriverCardText = null;
    target.llRegisterTime = null;
    target.tvRegisterTimeText = null;
    target.llVerifyPerson = null;
    target.tvVerifyPersonText = null;
    target.llVerifyTime = null;
    target.tvVerifyTimeText = null;
    target.lvVehicle = null;
    target.vVehicleListSplit = null;
    target.llPhoto = null;
    target.ivPhotoMenu = null;
    target.llDriverInfo = null;
    target.llDriverPhoto = null;
    target.ivDriverPhoto = null;
    target.llIDPhoto = null;
    target.ivIDFrontPhoto = null;
    target.ivIDReversePhoto = null;
    target.llLastPhoto = null;
    target.ivLastPhoto = null;
    target.driverRemark = null;
    target.remark = null;
    target.nameLy = null;
    target.addBlackList = null;

    // Each listener is an inner class that captures target, so removing it from the view breaks
    // that reference from the view back to the activity.
    photoView.setOnClickListener(null);
    photoView = null;
    driverPhotoImageView.setOnClickListener(null);
    driverPhotoImageView = null;
    idFrontPhotoView.setOnClickListener(null);
    idFrontPhotoView = null;
    idReversePhotoView.setOnClickListener(null);
    idReversePhotoView = null;
    lastPhotoImageView.setOnClickListener(null);
    lastPhotoImageView = null;
    addBlackListView.setOnClickListener(null);
    addBlackListView = null;
  }
}
