/*
 * Hooks the iv_know view in PopwindowManagerLayer's layout to its dissmis handler through a
 * debounced click listener. On unbind it removes that listener and drops both references, and a
 * second unbind throws IllegalStateException.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

public class PopwindowManagerLayer_ViewBinding implements Unbinder {
  private PopwindowManagerLayer target;

  private View dismissView;

  @UiThread
  public PopwindowManagerLayer_ViewBinding(final PopwindowManagerLayer target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no iv_know view.
    view = Utils.findRequiredView(source, R.id.iv_know, "method 'dissmis'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissmis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
