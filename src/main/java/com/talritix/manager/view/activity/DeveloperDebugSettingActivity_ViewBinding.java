/*
 * Connects the debug settings activity's annotated fields to views in its layout and sends taps on
 * the custom-server view to clickCustomServer. The one-argument constructor searches the window's
 * decor view, so the activity's content must already be set when binding happens. unbind reverses
 * the work: it clears the four fields and detaches the click listener. It may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.manager.hebeikuaiyun.R;

public class DeveloperDebugSettingActivity_ViewBinding implements Unbinder {
  private DeveloperDebugSettingActivity target;

  /**
   * Keeps the clicked view so that unbind can detach its listener after the target field has been
   * cleared.
   */
  private View customServerView;

  @UiThread
  public DeveloperDebugSettingActivity_ViewBinding(DeveloperDebugSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperDebugSettingActivity_ViewBinding(final DeveloperDebugSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // method that depend on it. The found view is then cast and kept, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_custom_server, "field 'mTvCustomServer' and method 'clickCustomServer'");
    target.mTvCustomServer = Utils.castView(view, R.id.tv_custom_server, "field 'mTvCustomServer'", TextView.class);
    customServerView = view;
    // The debouncing listener drops rapid repeat taps before it forwards to clickCustomServer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCustomServer();
      }
    });
    // These fields have no click handler, so each is looked up and type-checked in a single call.
    // The call fails if the view is missing or has another type.
    target.mCbLogSave = Utils.findRequiredViewAsType(source, R.id.cb_log_save, "field 'mCbLogSave'", CheckBox.class);
    target.mLlLogSave = Utils.findRequiredViewAsType(source, R.id.ll_log_save, "field 'mLlLogSave'", LinearLayout.class);
    target.mTvBranchTime = Utils.findRequiredViewAsType(source, R.id.tv_branch_time, "field 'mTvBranchTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperDebugSettingActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCustomServer = null;
    target.mCbLogSave = null;
    target.mLlLogSave = null;
    target.mTvBranchTime = null;

    // Removing the listener matters because the anonymous listener captures target. Otherwise the
    // view would keep the activity reachable.
    customServerView.setOnClickListener(null);
    customServerView = null;
  }
}
