/*
 * Binds OrderFilterActivity's MultiInput and confirm button into its fields and routes taps on the
 * confirm and clear buttons to clickConfirm and clickClear through debouncing listeners. A missing
 * id makes the constructor throw, naming the field or method from the quoted description. unbind
 * clears both fields, detaches both listeners and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MultiInput;

public class OrderFilterActivity_ViewBinding implements Unbinder {
  private OrderFilterActivity target;

  private View viewBtnConfirm;

  private View viewBtnClear;

  @UiThread
  public OrderFilterActivity_ViewBinding(OrderFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterActivity_ViewBinding(final OrderFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mMiArea = Utils.findRequiredViewAsType(source, R.id.mi_area, "field 'mMiArea'", MultiInput.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'clickConfirm'");
    target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
    // The clear button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_btn_clear, "method 'clickClear'");
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiArea = null;
    target.mTvBtnConfirm = null;

    // Removing the listeners stops the views from referencing the activity after unbinding.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
  }
}
