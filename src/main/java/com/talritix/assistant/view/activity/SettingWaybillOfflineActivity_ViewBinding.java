package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingWaybillOfflineActivity_ViewBinding implements Unbinder {
  private SettingWaybillOfflineActivity target;

  private View downloadView;

  @UiThread
  public SettingWaybillOfflineActivity_ViewBinding(SettingWaybillOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWaybillOfflineActivity_ViewBinding(final SettingWaybillOfflineActivity target,
      View source) {
    this.target = target;

    View view;
    target.cbOfflineCo = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.cb_offline_co, "field 'cbOfflineCo'", CheckBox.class);
    target.offlineCo = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.offline_co, "field 'offlineCo'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.talritix.assistant.R.id.download, "field 'download' and method 'update'");
    target.download = Utils.castView(view, com.talritix.assistant.R.id.download, "field 'download'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWaybillOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOfflineCo = null;
    target.offlineCo = null;
    target.download = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
