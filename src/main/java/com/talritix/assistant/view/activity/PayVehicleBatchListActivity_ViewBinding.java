/*
 * Binds the batch list screen's checkboxes, text views and bottom bar from a root view into the
 * activity's fields, and routes taps on the pay view to clickPay. Only the pay view gets a
 * listener, so it alone is also kept here. Unbind nulls the activity's fields and detaches that
 * listener, and it can be called only once.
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

public class PayVehicleBatchListActivity_ViewBinding implements Unbinder {
  private PayVehicleBatchListActivity target;

  /**
   * Held only so that unbind can detach the pay listener.
   */
  private View payView;

  @UiThread
  public PayVehicleBatchListActivity_ViewBinding(PayVehicleBatchListActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVehicleBatchListActivity_ViewBinding(final PayVehicleBatchListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // message names the field.
    target.mCbSelectAll =
        Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    target.mTvMoney =
        Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDetail =
        Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mCbCertificate =
        Utils.findRequiredViewAsType(source, R.id.cb_certificate, "field 'mCbCertificate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'clickPay'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    payView = view;
    // Debounced, so a rapid double tap triggers clickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPay();
      }
    });
    target.mLlBottomBar =
        Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVehicleBatchListActivity target = this.target;
    // Target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelectAll = null;
    target.mTvMoney = null;
    target.mTvDetail = null;
    target.mCbCertificate = null;
    target.mTvPay = null;
    target.mLlBottomBar = null;

    // Detaching the listener releases its hold on the activity through the anonymous class.
    payView.setOnClickListener(null);
    payView = null;
  }
}
