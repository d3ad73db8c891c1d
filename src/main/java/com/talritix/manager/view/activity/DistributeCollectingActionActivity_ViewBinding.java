/*
 * Connects the delivery collection activity's twelve annotated fields to views in its layout. It
 * sends taps on the camera image, the photo and the submit button to the activity's single
 * onClick, which tells them apart by view id. The one-argument constructor searches the window's
 * decor view, so the layout must already be inflated and attached. In that activity,
 * bindSummaryViews does this by calling addView before it binds. unbind clears all twelve fields
 * and detaches the three listeners. It can run only once: a second call throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

public class DistributeCollectingActionActivity_ViewBinding implements Unbinder {
  private DistributeCollectingActionActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are set to null.
   */
  private View cameraImgView;

  private View imagePicView;

  private View positiveBtnView;

  @UiThread
  public DistributeCollectingActionActivity_ViewBinding(DistributeCollectingActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeCollectingActionActivity_ViewBinding(final DistributeCollectingActionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and its message
    // names the field. A layout without any one of these views therefore fails at bind time, not
    // on first use.
    target.quantityOfOrderTv = Utils.findRequiredViewAsType(source, R.id.quantity_of_order_tv, "field 'quantityOfOrderTv'", TextView.class);
    target.freightCollectionTv = Utils.findRequiredViewAsType(source, R.id.freight_collection_tv, "field 'freightCollectionTv'", TextView.class);
    target.deliveryFeeTv = Utils.findRequiredViewAsType(source, R.id.delivery_fee_tv, "field 'deliveryFeeTv'", TextView.class);
    target.payAdvanceForFeeTv = Utils.findRequiredViewAsType(source, R.id.pay_advance_for_fee_tv, "field 'payAdvanceForFeeTv'", TextView.class);
    target.payCoDeliveryTv = Utils.findRequiredViewAsType(source, R.id.pay_co_delivery_tv, "field 'payCoDeliveryTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.receiverEt = Utils.findRequiredViewAsType(source, R.id.receiver_et, "field 'receiverEt'", EditText.class);
    target.IDNumberEt = Utils.findRequiredViewAsType(source, R.id.ID_number_et, "field 'IDNumberEt'", EditText.class);
    target.imagePapeTop = Utils.findRequiredViewAsType(source, R.id.image_pape_top, "field 'imagePapeTop'", ImageView.class);
    // Clickable views are found first and cast afterward. This keeps the same View both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.camera_img, "field 'cameraImg' and method 'onClick'");
    target.cameraImg = Utils.castView(view, R.id.camera_img, "field 'cameraImg'", ImageView.class);
    cameraImgView = view;
    // All three listeners forward to the same onClick, and the debouncing base drops rapid repeat
    // taps. This works together with the activity disabling the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pic, "field 'imagePic' and method 'onClick'");
    target.imagePic = Utils.castView(view, R.id.image_pic, "field 'imagePic'", ImageView.class);
    imagePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'positiveBtn' and method 'onClick'");
    target.positiveBtn = Utils.castView(view, R.id.positive_btn, "field 'positiveBtn'", Button.class);
    positiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeCollectingActionActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are nulled. A
    // repeated call then finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantityOfOrderTv = null;
    target.freightCollectionTv = null;
    target.deliveryFeeTv = null;
    target.payAdvanceForFeeTv = null;
    target.payCoDeliveryTv = null;
    target.totalMoneyTv = null;
    target.receiverEt = null;
    target.IDNumberEt = null;
    target.imagePapeTop = null;
    target.cameraImg = null;
    target.imagePic = null;
    target.positiveBtn = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // finished activity reachable.
    cameraImgView.setOnClickListener(null);
    cameraImgView = null;
    imagePicView.setOnClickListener(null);
    imagePicView = null;
    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
  }
}
