package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SettingSecurityActivity_ViewBinding implements Unbinder {
  private SettingSecurityActivity target;

  private View searchView;

  @UiThread
  public SettingSecurityActivity_ViewBinding(SettingSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSecurityActivity_ViewBinding(final SettingSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAutoLockInterval = Utils.findRequiredViewAsType(source, R.id.tv_auto_lock_interval, "field 'mTvAutoLockInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAutoLockInterval = null;
    target.mLlSearch = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
