/*
 * Stores the start and end city views in the activity's fields and connects the done view to
 * clickDone. The click listener is debounced, so rapid repeated taps do not each call clickDone.
 * The done view is kept in a field so that unbind can detach its listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.library.widget.EditCancelText;

public class RedPacketsAddLineActivity_ViewBinding implements Unbinder {
  private RedPacketsAddLineActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewDone;

  @UiThread
  public RedPacketsAddLineActivity_ViewBinding(RedPacketsAddLineActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsAddLineActivity_ViewBinding(final RedPacketsAddLineActivity target,
      View source) {
    this.target = target;

    View view;
    target.etStartCity = Utils.findRequiredViewAsType(source, R.id.start, "field 'etStartCity'", TextView.class);
    target.etEndCity = Utils.findRequiredViewAsType(source, R.id.end, "field 'etEndCity'", EditCancelText.class);
    // Throws if no view with the done id exists, so the click wiring cannot be silently skipped.
    view = Utils.findRequiredView(source, R.id.done, "method 'clickDone'");
    viewDone = view;
    // The debouncing listener drops taps that come too soon after an accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsAddLineActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStartCity = null;
    target.etEndCity = null;

    // Detaching the listener stops taps from reaching an activity whose fields have been cleared.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
