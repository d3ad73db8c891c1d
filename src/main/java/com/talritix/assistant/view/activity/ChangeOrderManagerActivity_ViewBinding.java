/*
 * Wires the change-order menu screen to its layout. It finds the three entry containers and stores
 * them on the activity. It also attaches debounced click handlers to three text views that call
 * apply(), examine() and log(). unbind() may run once; it clears the container fields, removes the
 * handlers and drops its own references.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ChangeOrderManagerActivity_ViewBinding implements Unbinder {
  private ChangeOrderManagerActivity target;

  /**
   * The clickable text views are not stored on the activity, so these fields are the only way
   * unbind() can reach them to remove their listeners.
   */
  private View viewApply;

  private View viewExamine;

  private View viewLog;

  @UiThread
  public ChangeOrderManagerActivity_ViewBinding(ChangeOrderManagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrderManagerActivity_ViewBinding(final ChangeOrderManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view is not a LinearLayout; the quoted text
    // names the field in that message.
    target.mLlChangeOrderExamine = Utils.findRequiredViewAsType(source, R.id.ll_change_order_examine, "field 'mLlChangeOrderExamine'", LinearLayout.class);
    target.mLlChangeOrderApply = Utils.findRequiredViewAsType(source, R.id.ll_change_order_apply, "field 'mLlChangeOrderApply'", LinearLayout.class);
    target.mLlChangeOrderLog = Utils.findRequiredViewAsType(source, R.id.ll_change_order_log, "field 'mLlChangeOrderLog'", LinearLayout.class);
    // This view is bound only for its click, so it is looked up as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.tv_change_order_apply, "method 'apply'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_order_examine, "method 'examine'");
    viewExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.examine();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_order_log, "method 'log'");
    viewLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.log();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrderManagerActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlChangeOrderExamine = null;
    target.mLlChangeOrderApply = null;
    target.mLlChangeOrderLog = null;

    // Removing the listeners stops a later click on a kept view from calling into the released
    // activity.
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewExamine.setOnClickListener(null);
    viewExamine = null;
    viewLog.setOnClickListener(null);
    viewLog = null;
  }
}
