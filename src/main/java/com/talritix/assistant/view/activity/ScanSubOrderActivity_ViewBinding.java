/*
 * Connects ScanSubOrderActivity to its layout: required views are found, cast and stored in the
 * activity's fields. Three debounced click listeners forward to switchInputType, onClickStash and
 * onClickConfirm. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.ImpedeFrameLayout;

public class ScanSubOrderActivity_ViewBinding implements Unbinder {
  private ScanSubOrderActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewSwitchInputType;

  private View viewCancelBtn;

  private View viewConfirmBtn;

  @UiThread
  public ScanSubOrderActivity_ViewBinding(ScanSubOrderActivity target) {
    // Uses the decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanSubOrderActivity_ViewBinding(final ScanSubOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw. The description string names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_switch_input_type, "field 'mTvSwitchInputType' and method 'switchInputType'");
    target.mTvSwitchInputType = Utils.castView(view, R.id.tv_switch_input_type, "field 'mTvSwitchInputType'", TextView.class);
    viewSwitchInputType = view;
    // The debounced listener ignores a click that comes right after another, which prevents a
    // double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchInputType();
      }
    });
    target.mIFLInput = Utils.findRequiredViewAsType(source, R.id.ifl_input_area, "field 'mIFLInput'", ImpedeFrameLayout.class);
    target.mTVOrder = Utils.findRequiredViewAsType(source, R.id.actv_order, "field 'mTVOrder'", AutoCompleteTextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "method 'onClickStash'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStash();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onClickConfirm'");
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanSubOrderActivity target = this.target;
    // target is nulled first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSwitchInputType = null;
    target.mIFLInput = null;
    target.mTVOrder = null;
    target.mRvContent = null;

    viewSwitchInputType.setOnClickListener(null);
    viewSwitchInputType = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
