/*
 * Wires ExceptionListFilterActivity's layout to the activity. The constructor looks up each
 * required view under the source view, stores the typed ones in the activity's fields, and
 * attaches click handlers that forward to the activity's point, type, status, time, reset and
 * confirm methods. The View fields keep each clickable view so that unbind can detach its listener
 * later. unbind must follow construction exactly once: it nulls the activity fields and the
 * listeners, and a second call throws.
 */
package com.talritix.assistant.view.activity.exception;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ExceptionListFilterActivity_ViewBinding implements Unbinder {
  private ExceptionListFilterActivity target;

  private View viewCottPoint;
  private View viewCottType;
  private View viewCottStatus;
  private View viewCottTime;
  private View viewTvReset;
  private View viewTvConfirm;

  @UiThread
  public ExceptionListFilterActivity_ViewBinding(ExceptionListFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionListFilterActivity_ViewBinding(final ExceptionListFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.cott_point, "field 'mCottPoint' and method 'point'");
    target.mCottPoint = Utils.castView(view, R.id.cott_point, "field 'mCottPoint'", CreateOrderTextText.class);
    viewCottPoint = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls point once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.point();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_type, "field 'mCottType' and method 'type'");
    target.mCottType = Utils.castView(view, R.id.cott_type, "field 'mCottType'", CreateOrderTextText.class);
    viewCottType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_status, "field 'mCottStatus' and method 'status'");
    target.mCottStatus = Utils.castView(view, R.id.cott_status, "field 'mCottStatus'", CreateOrderTextText.class);
    viewCottStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.status();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_time, "field 'mCottTime' and method 'time'");
    target.mCottTime = Utils.castView(view, R.id.cott_time, "field 'mCottTime'", CreateOrderTextText.class);
    viewCottTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
    // Bound as a field only, with no click handler, so unbind just nulls it.
    target.mCoteOrderNumber = Utils.findRequiredViewAsType(source, R.id.cote_order_number, "field 'mCoteOrderNumber'", CreateOrderTextEdit.class);
    // Reset and confirm get listeners but no activity field; the View is kept only so that unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reset'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionListFilterActivity target = this.target;
    // Checking before nulling makes a repeated unbind fail loudly instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCottPoint = null;
    target.mCottType = null;
    target.mCottStatus = null;
    target.mCottTime = null;
    target.mCoteOrderNumber = null;

    // Detaching the listeners drops the anonymous handlers, which reference the activity, so the
    // views no longer keep it reachable.
    viewCottPoint.setOnClickListener(null);
    viewCottPoint = null;
    viewCottType.setOnClickListener(null);
    viewCottType = null;
    viewCottStatus.setOnClickListener(null);
    viewCottStatus = null;
    viewCottTime.setOnClickListener(null);
    viewCottTime = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
