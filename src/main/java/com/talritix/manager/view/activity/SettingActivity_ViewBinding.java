/*
 * Binds SettingActivity's two row fields and routes clicks from eight views to its click methods.
 * Two views, the waybill and online-pay rows, are both fields and click targets. The other six are
 * click targets only, so they are kept just in this class. Every listener is debouncing, and
 * unbind clears the fields and detaches all eight listeners once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import talritix.res.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view, each kept only so unbind can remove its listener.
   */
  private View viewWaybillSetting;

  private View viewOnlinePaySetting;

  private View viewPrinterPage;

  private View viewDistributeCollectionSetting;

  private View viewShuntingSetting;

  private View viewSignSetting;

  private View viewVehicleSetting;

  private View viewPrinterSetting;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the whole window's decor view, so rows inside the content
    // view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // LinearLayout; the quoted text names the field and method in either error.
    view = Utils.findRequiredView(source, R.id.waybill_setting, "field 'waybillSetting' and method 'clickWaybillSetting'");
    target.waybillSetting = Utils.castView(view, R.id.waybill_setting, "field 'waybillSetting'", LinearLayout.class);
    viewWaybillSetting = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap starts the settings
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWaybillSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.online_pay_setting, "field 'llOnlinePaySetting' and method 'clickOnlinePaySetting'");
    target.llOnlinePaySetting = Utils.castView(view, R.id.online_pay_setting, "field 'llOnlinePaySetting'", LinearLayout.class);
    viewOnlinePaySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnlinePaySetting();
      }
    });
    // The printer_page view is used only for its click, so it is stored here and never assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.printer_page, "method 'clickPrintSetting'");
    viewPrinterPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrintSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_setting, "method 'clickSignSetting'");
    viewSignSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.distribute_collection_setting, "method 'clickDistributeCollectingSetting'");
    viewDistributeCollectionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDistributeCollectingSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_setting, "method 'clickVehicleSetting'");
    viewVehicleSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVehicleSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.shunting_setting, "method 'clickShuntingSetting'");
    viewShuntingSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShuntingSetting();
      }
    });
    // The printer_setting row is bound last, but the order of lookups does not affect behaviour,
    // since each view is independent.
    view = Utils.findRequiredView(source, R.id.printer_setting, "method 'clickPrinterSetting'");
    viewPrinterSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrinterSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two rows were assigned to the activity, so only they need clearing there.
    target.waybillSetting = null;
    target.llOnlinePaySetting = null;

    // All eight listeners are detached because each anonymous listener holds a reference to the
    // activity.
    viewWaybillSetting.setOnClickListener(null);
    viewWaybillSetting = null;
    viewOnlinePaySetting.setOnClickListener(null);
    viewOnlinePaySetting = null;
    viewPrinterPage.setOnClickListener(null);
    viewPrinterPage = null;
    viewSignSetting.setOnClickListener(null);
    viewSignSetting = null;
    viewDistributeCollectionSetting.setOnClickListener(null);
    viewDistributeCollectionSetting = null;
    viewVehicleSetting.setOnClickListener(null);
    viewVehicleSetting = null;
    viewShuntingSetting.setOnClickListener(null);
    viewShuntingSetting = null;
    viewPrinterSetting.setOnClickListener(null);
    viewPrinterSetting = null;
  }
}
