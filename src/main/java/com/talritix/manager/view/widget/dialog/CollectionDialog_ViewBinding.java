/*
 * Fills CollectionDialog's four text fields from views under a source view and routes taps on the
 * confirm view to clickConfirm. The confirm view is kept in confirmView so that unbind can detach
 * its listener as well as null the fields. The lookup for that view names both the field and the
 * method, so a missing id reports both uses.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class CollectionDialog_ViewBinding implements Unbinder {
  private CollectionDialog target;

  private View confirmView;

  @UiThread
  public CollectionDialog_ViewBinding(CollectionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDialog_ViewBinding(final CollectionDialog target, View source) {
    this.target = target;

    target.mTvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mTvActualPrice'", TextView.class);
    target.mTvTransPrice = Utils.findRequiredViewAsType(source, R.id.tv_trans_price, "field 'mTvTransPrice'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'mTvConfirmBtn' and method 'clickConfirm'");
    target.mTvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'mTvConfirmBtn'", TextView.class);
    confirmView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap calls clickConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActualPrice = null;
    target.mTvTransPrice = null;
    target.mTvCouponPrice = null;
    target.mTvConfirmBtn = null;

    // Clearing the listener drops the anonymous listener's reference to the old target.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
