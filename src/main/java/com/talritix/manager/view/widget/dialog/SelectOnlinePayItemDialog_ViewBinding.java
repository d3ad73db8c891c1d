/*
 * Binds SelectOnlinePayItemDialog's close button, pay item list, total and description labels, and
 * generate button from the dialog's decor view, and attaches debouncing click listeners that call
 * clickClose and clickGenQrBtn. It keeps the two clickable views so unbind can remove their
 * listeners after clearing the dialog's fields.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SelectOnlinePayItemDialog_ViewBinding implements Unbinder {
  private SelectOnlinePayItemDialog target;

  private View viewCloseBtn;

  private View viewGenQrBtn;

  @UiThread
  public SelectOnlinePayItemDialog_ViewBinding(SelectOnlinePayItemDialog target) {
    // Uses the window decor view as the search root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOnlinePayItemDialog_ViewBinding(final SelectOnlinePayItemDialog target,
      View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are fetched once untyped for the listener and
    // then cast for the field, failing with the field description if the type does not match.
    view = Utils.findRequiredView(source, R.id.iv_close_btn, "field 'mIvCloseBtn' and method 'clickClose'");
    target.mIvCloseBtn = Utils.castView(view, R.id.iv_close_btn, "field 'mIvCloseBtn'", ImageView.class);
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.mLvPayItems = Utils.findRequiredViewAsType(source, R.id.lv_pay_items, "field 'mLvPayItems'", ListView.class);
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
    target.mTvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'mTvFeeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gen_qr_btn, "field 'mTvGenQrBtn' and method 'clickGenQrBtn'");
    target.mTvGenQrBtn = Utils.castView(view, R.id.tv_gen_qr_btn, "field 'mTvGenQrBtn'", TextView.class);
    viewGenQrBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGenQrBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOnlinePayItemDialog target = this.target;
    // Unbinding twice throws; the first call nulls the target before clearing fields and
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCloseBtn = null;
    target.mLvPayItems = null;
    target.mTvTotalFee = null;
    target.mTvFeeDesc = null;
    target.mTvGenQrBtn = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewGenQrBtn.setOnClickListener(null);
    viewGenQrBtn = null;
  }
}
