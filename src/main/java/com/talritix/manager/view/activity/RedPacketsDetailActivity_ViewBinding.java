/*
 * Binds RedPacketsDetailActivity's views and click handlers. The constructor finds each required
 * view, assigns the activity's fields and wires the preview and share views to clickPreview and
 * share through debouncing listeners. It keeps both clickable views so that unbind can remove
 * their listeners after nulling the fields.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.common.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class RedPacketsDetailActivity_ViewBinding implements Unbinder {
  private RedPacketsDetailActivity target;

  private View mPreviewView;

  private View mShareView;

  @UiThread
  public RedPacketsDetailActivity_ViewBinding(RedPacketsDetailActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsDetailActivity_ViewBinding(final RedPacketsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lvList'", AutoHeightListView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    // The preview view serves as both a field and a click source, so it is looked up once, cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.preview, "field 'mPreview' and method 'clickPreview'");
    target.mPreview = Utils.castView(view, R.id.preview, "field 'mPreview'", TextView.class);
    mPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    target.mTvShowScan = Utils.findRequiredViewAsType(source, R.id.tv_show_scan, "field 'mTvShowScan'", TextView.class);
    // The share view has no field in the activity and is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsDetailActivity target = this.target;
    // Only the first call succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.mTotal = null;
    target.mUnit = null;
    target.mNum = null;
    target.mPreview = null;
    target.mInfo = null;
    target.mTvShowScan = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // anonymous listeners.
    mPreviewView.setOnClickListener(null);
    mPreviewView = null;

    mShareView.setOnClickListener(null);
    mShareView = null;
  }
}
