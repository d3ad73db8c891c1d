package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View settingCoView;

  private View settingPrintView;

  private View settingPdaView;

  private View settingPrinterView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.talritix.assistant.R.id.ass_setting_co, "method 'clickSettingCO'");
    settingCoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettingCO();
      }
    });
    view = Utils.findRequiredView(source, com.talritix.assistant.R.id.ass_setting_print, "method 'clickSettingPrint'");
    settingPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettingPrint();
      }
    });
    view = Utils.findRequiredView(source, com.talritix.assistant.R.id.ass_setting_pda, "method 'clickSettingPda'");
    settingPdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettingPda();
      }
    });
    view = Utils.findRequiredView(source, com.talritix.assistant.R.id.ass_setting_printer, "method 'clickSettingPrinter'");
    settingPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettingPrinter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    settingCoView.setOnClickListener(null);
    settingCoView = null;
    settingPrintView.setOnClickListener(null);
    settingPrintView = null;
    settingPdaView.setOnClickListener(null);
    settingPdaView = null;
    settingPrinterView.setOnClickListener(null);
    settingPrinterView = null;
  }
}
