/*
 * ButterKnife binding for CarLoadingListFragment: the constructor finds each required view by id,
 * assigns the fragment's fields and wires debounced clicks to cancel and printManifest. unbind
 * nulls those fields, removes both click listeners and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * Created by ButterKnife.bind in the fragment's onCreateView and returned as its Unbinder.
 */
public class CarLoadingListFragment_ViewBinding implements Unbinder {
  private CarLoadingListFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvCancel;

  private View viewTvPrintManifest;

  @UiThread
  public CarLoadingListFragment_ViewBinding(final CarLoadingListFragment target, View source) {
    this.target = target;

    View view;
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps leads to a single
    // cancel call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_manifest, "method 'printManifest'");
    viewTvPrintManifest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.printManifest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLoadingListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectCount = null;
    target.ckAll = null;
    target.llBottom = null;
    target.llCheck = null;
    target.tvCancel = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvPrintManifest.setOnClickListener(null);
    viewTvPrintManifest = null;
  }
}
