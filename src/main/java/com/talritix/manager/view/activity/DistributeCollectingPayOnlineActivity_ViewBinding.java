/*
 * Binds the pay-online screen's views from the layout into the activity's fields and wires two
 * click handlers: the pay button passes the clicked view to the activity's onClick, and the
 * total-info row calls clickTotalInfo. Each lookup through Utils fails when a required view is
 * missing, so the constructor must run after the activity's content view is set. The one-argument
 * form searches the window's decor view. unbind undoes the work: it clears the target reference
 * first, so a second call throws, then nulls every bound field and detaches both listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class DistributeCollectingPayOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private DistributeCollectingPayOnlineActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity's own payButton field is
   * nulled separately.
   */
  private View payButtonView;

  /**
   * The total-info row has no field on the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View totalInfoView;

  @UiThread
  public DistributeCollectingPayOnlineActivity_ViewBinding(
      DistributeCollectingPayOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeCollectingPayOnlineActivity_ViewBinding(
      final DistributeCollectingPayOnlineActivity target, View source) {
    this.target = target;

    View view;
    target.quantityOfOrderTv = Utils.findRequiredViewAsType(source, R.id.quantity_of_order_tv, "field 'quantityOfOrderTv'", TextView.class);
    target.freightCollectionTv = Utils.findRequiredViewAsType(source, R.id.freight_collection_tv, "field 'freightCollectionTv'", TextView.class);
    target.deliveryFeeTv = Utils.findRequiredViewAsType(source, R.id.delivery_fee_tv, "field 'deliveryFeeTv'", TextView.class);
    target.payAdvanceForFeeTv = Utils.findRequiredViewAsType(source, R.id.pay_advance_for_fee_tv, "field 'payAdvanceForFeeTv'", TextView.class);
    target.payCoDeliveryTv = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_tv, "field 'payCoDeliveryTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.payMethodList = Utils.findRequiredViewAsType(source, R.id.payMethodList, "field 'payMethodList'", AutoHeightListView.class);
    // Looked up once without a type and reused both for the typed field and as the click source,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onClick'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", TextView.class);
    payButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on pay does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDownloadShipperHint = Utils.findRequiredViewAsType(source, R.id.tv_download_shipper_hint, "field 'tvDownloadShipperHint'", TextView.class);
    target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'llDetailInfo'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Only a click method is bound here, not a field, so the view is stored just for later
    // cleanup.
    view = Utils.findRequiredView(source, R.id.ll_total_info, "method 'clickTotalInfo'");
    totalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTotalInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeCollectingPayOnlineActivity target = this.target;
    // Reading the field into a local and clearing it before the field resets makes unbind
    // one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantityOfOrderTv = null;
    target.freightCollectionTv = null;
    target.deliveryFeeTv = null;
    target.payAdvanceForFeeTv = null;
    target.payCoDeliveryTv = null;
    target.totalMoneyTv = null;
    target.payMethodList = null;
    target.payButton = null;
    target.tvDownloadShipperHint = null;
    target.llDetailInfo = null;
    target.ivArrow = null;

    // Listeners are removed last, so the detached views no longer hold the anonymous listeners
    // that reference the activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    totalInfoView.setOnClickListener(null);
    totalInfoView = null;
  }
}
