/*
 * Wires RedPacketsSendResultActivity's views and click handlers in the ButterKnife binding style.
 * The constructor looks up each required view in the given root, stores it on the activity's
 * fields and attaches debounced click listeners that call preview() and share(). unbind reverses
 * this, clearing the activity's fields and the listeners, and can run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

public class RedPacketsSendResultActivity_ViewBinding implements Unbinder {
  private RedPacketsSendResultActivity target;

  private View previewView;
  private View shareView;

  @UiThread
  public RedPacketsSendResultActivity_ViewBinding(RedPacketsSendResultActivity target) {
    // With no root given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsSendResultActivity_ViewBinding(final RedPacketsSendResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'tvUnit'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'tvNum'", TextView.class);
    // One lookup serves both the tvPreview field and the preview click handler, and the
    // description names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.preview, "field 'tvPreview' and method 'preview'");
    target.tvPreview = Utils.castView(view, R.id.preview, "field 'tvPreview'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });;
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    // The share view is kept only as a click source, so unbind can remove its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });;
  }

  @CallSuper
  @Override
  public void unbind() {
    RedPacketsSendResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvUnit = null;
    target.tvNum = null;
    target.tvPreview = null;

    previewView.setOnClickListener(null);
    previewView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
