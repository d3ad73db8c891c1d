/*
 * Hooks a dialog's close view to its dissmis method when bound, and detaches that listener on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content must already be set. Clicks go through a debouncing listener, so quick repeat taps are
 * dropped.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AllFunctionLayerDialog_ViewBinding implements Unbinder {
  private AllFunctionLayerDialog target;

  private View ivKnowView;

  @UiThread
  public AllFunctionLayerDialog_ViewBinding(AllFunctionLayerDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public AllFunctionLayerDialog_ViewBinding(final AllFunctionLayerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_know, "method 'dissmis'");
    ivKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dissmis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivKnowView.setOnClickListener(null);
    ivKnowView = null;
  }
}
