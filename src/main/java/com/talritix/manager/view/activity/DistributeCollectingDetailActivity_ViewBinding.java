/*
 * Connects DistributeCollectingDetailActivity's annotated fields to the views inside a given root
 * view and sends clicks on the waybill-details view to the activity's onClick. The one-argument
 * constructor uses the activity window's decor view as that root, so the layout must already be
 * attached when it runs. unbind clears every field and the click listener, so no bound view keeps
 * a reference to the activity.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class DistributeCollectingDetailActivity_ViewBinding implements Unbinder {
  private DistributeCollectingDetailActivity target;

  /**
   * Kept apart from the target field so that unbind can still detach the listener after all the
   * target's fields have been nulled.
   */
  private View waybillDetailsClickView;

  @UiThread
  public DistributeCollectingDetailActivity_ViewBinding(DistributeCollectingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeCollectingDetailActivity_ViewBinding(final DistributeCollectingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.waybill_details_view, "field 'waybillDetailsView' and method 'onClick'");
    target.waybillDetailsView = Utils.castView(view, R.id.waybill_details_view, "field 'waybillDetailsView'", RelativeLayout.class);
    waybillDetailsClickView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Each remaining view is looked up and cast to its field's type; a missing id or a wrong type
    // throws an error that names the field.
    target.imagePapeTop = Utils.findRequiredViewAsType(source, R.id.image_pape_top, "field 'imagePapeTop'", ImageView.class);
    target.distributeNumTv = Utils.findRequiredViewAsType(source, R.id.distribute_num_tv, "field 'distributeNumTv'", TextView.class);
    target.waybillTv = Utils.findRequiredViewAsType(source, R.id.waybill_tv, "field 'waybillTv'", TextView.class);
    target.freightCollectionTv = Utils.findRequiredViewAsType(source, R.id.freight_collection_tv, "field 'freightCollectionTv'", TextView.class);
    target.receiverTv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiverTv'", TextView.class);
    target.IDNumberTv = Utils.findRequiredViewAsType(source, R.id.ID_number_tv, "field 'IDNumberTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.waybillDetailLayout = Utils.findRequiredViewAsType(source, R.id.waybill_detail_layout, "field 'waybillDetailLayout'", LinearLayout.class);
    target.IDImage = Utils.findRequiredViewAsType(source, R.id.ID_image, "field 'IDImage'", ImageView.class);
    target.freightCollection = Utils.findRequiredViewAsType(source, R.id.freight_collection, "field 'freightCollection'", TextView.class);
    target.payAdvanceForFeeTv = Utils.findRequiredViewAsType(source, R.id.pay_advance_for_fee_tv, "field 'payAdvanceForFeeTv'", TextView.class);
    target.deliveryFeeTv = Utils.findRequiredViewAsType(source, R.id.delivery_fee_tv, "field 'deliveryFeeTv'", TextView.class);
    target.payCoDeliveryTv = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_tv, "field 'payCoDeliveryTv'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", ImageView.class);
    target.receiverLy = Utils.findRequiredViewAsType(source, R.id.receiver_ly, "field 'receiverLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeCollectingDetailActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybillDetailsView = null;
    target.imagePapeTop = null;
    target.distributeNumTv = null;
    target.waybillTv = null;
    target.freightCollectionTv = null;
    target.receiverTv = null;
    target.IDNumberTv = null;
    target.totalMoneyTv = null;
    target.waybillDetailLayout = null;
    target.IDImage = null;
    target.freightCollection = null;
    target.payAdvanceForFeeTv = null;
    target.deliveryFeeTv = null;
    target.payCoDeliveryTv = null;
    target.tvPoint = null;
    target.payType = null;
    target.receiverLy = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    waybillDetailsClickView.setOnClickListener(null);
    waybillDetailsClickView = null;
  }
}
