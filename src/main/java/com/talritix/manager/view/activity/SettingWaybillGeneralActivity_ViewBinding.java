/*
 * Connects a SettingWaybillGeneralActivity to its layout. The constructor looks up each required
 * view in the source view, casts it and stores it in the activity's fields. It also registers
 * debounced click listeners that forward to the activity's handler methods. Four view fields keep
 * the clicked views so that unbind can detach their listeners later. Unbind may run only once
 * after binding, and a second call throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import talritix.manager.R;

/**
 * Holds the bound activity from construction until unbind, and a null target marks the bindings as
 * cleared.
 */
public class SettingWaybillGeneralActivity_ViewBinding implements Unbinder {
  private SettingWaybillGeneralActivity target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131493100;

  private View view2131494200;

  private View view2131494120;

  private View view2131494005;

  @UiThread
  public SettingWaybillGeneralActivity_ViewBinding(SettingWaybillGeneralActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWaybillGeneralActivity_ViewBinding(final SettingWaybillGeneralActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.defaultOriginStation = Utils.findRequiredViewAsType(source, R.id.default_origin_station, "field 'defaultOriginStation'", EditText.class);
    target.etDefaultGoodsNum = Utils.findRequiredViewAsType(source, R.id.default_goods_num, "field 'etDefaultGoodsNum'", EditText.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", EditText.class);
    target.goodsValue = Utils.findRequiredViewAsType(source, R.id.goods_value, "field 'goodsValue'", EditText.class);
    target.defaulEndStation = Utils.findRequiredViewAsType(source, R.id.defaul_end_station, "field 'defaulEndStation'", CheckBox.class);
    target.defaultVia = Utils.findRequiredViewAsType(source, R.id.default_via, "field 'defaultVia'", CheckBox.class);
    // This view is both stored in a field and given a click handler, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.select_payment_method, "field 'selectPaymentMethod' and method 'selectPaymentMethod'");
    target.selectPaymentMethod = Utils.castView(view, R.id.select_payment_method, "field 'selectPaymentMethod'", LinearLayout.class);
    view2131494200 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches selectPaymentMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPaymentMethod();
      }
    });
    target.defaultPaymentMethod = Utils.findRequiredViewAsType(source, R.id.default_payment_method, "field 'defaultPaymentMethod'", Spinner.class);
    target.dilivirySpinner = Utils.findRequiredViewAsType(source, R.id.diliviry_spinner, "field 'dilivirySpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.goodsname_list, "field 'goodsname_list' and method 'navToGoodsList'");
    target.goodsname_list = Utils.castView(view, R.id.goodsname_list, "field 'goodsname_list'", LinearLayout.class);
    view2131494120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToGoodsList();
      }
    });
    target.toCityPos = Utils.findRequiredViewAsType(source, R.id.to_city_pos, "field 'toCityPos'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.serial_number_list, "field 'serialNumberList' and method 'jumpToSerialNoList'");
    target.serialNumberList = Utils.castView(view, R.id.serial_number_list, "field 'serialNumberList'", LinearLayout.class);
    view2131493100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSerialNoList();
      }
    });
    // package_list gets a click handler but no field on the activity, so only the view is kept,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.package_list, "method 'jumpToPackageList'");
    view2131494005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToPackageList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWaybillGeneralActivity target = this.target;
    // A null target means unbind already ran, and failing here stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call hit the check above.
    this.target = null;

    target.defaultOriginStation = null;
    target.etDefaultGoodsNum = null;
    target.receipt = null;
    target.goodsValue = null;
    target.defaulEndStation = null;
    target.defaultVia = null;
    target.selectPaymentMethod = null;
    target.defaultPaymentMethod = null;
    target.dilivirySpinner = null;
    target.goodsname_list = null;
    target.toCityPos = null;
    target.serialNumberList = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so these
    // views no longer keep it reachable.
    view2131494200.setOnClickListener(null);
    view2131494200 = null;
    view2131494120.setOnClickListener(null);
    view2131494120 = null;
    view2131493100.setOnClickListener(null);
    view2131493100 = null;
    view2131494005.setOnClickListener(null);
    view2131494005 = null;
  }
}
