/*
 * Looks up the transport-section child views of a CreateOrderViewTransport by resource id, stores
 * them into the target's fields, and wires seven of them to click methods on the target. The
 * constructor does every lookup at once, so each id must be present in the target's layout or
 * construction fails. unbind() reverses both the field assignments and the click listeners, and
 * may run only once. The seven clicked views are also kept in this object's own fields, because
 * unbind() needs them after the target's fields are nulled.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * Holds the target only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class CreateOrderViewTransport_ViewBinding implements Unbinder {
  private CreateOrderViewTransport target;

  /**
   * Kept only so unbind() can remove the click listener that calls xpcdArrDate(); the other view
   * fields below follow the same rule for their own methods.
   */
  private View viewXpcdArrDate;

  private View viewShudArrDate;

  private View viewTruckType;

  private View viewTruckLength;

  private View viewExpectedReleaseTime;

  private View viewTrspMode;

  private View viewDeliveryMode;

  /**
   * Uses the target itself as the root to search, so the ids must belong to views inside the
   * target's own hierarchy.
   */
  @UiThread
  public CreateOrderViewTransport_ViewBinding(CreateOrderViewTransport target) {
    this(target, target);
  }

  @UiThread
  public CreateOrderViewTransport_ViewBinding(final CreateOrderViewTransport target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // is of another class; the quoted text names the field in that error.
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_transport_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.mCoittiTitle = Utils.findRequiredViewAsType(source, R.id.coitti_transport_title, "field 'mCoittiTitle'", CreateOrderImgTextTextImg.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_transport_content, "field 'mLlContent'", LinearLayout.class);
    // Looked up as a plain View first so the same reference can be both cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.cott_xpcd_arr_date, "field 'mCottXpcdArrDate' and method 'xpcdArrDate'");
    target.mCottXpcdArrDate = Utils.castView(view, R.id.cott_xpcd_arr_date, "field 'mCottXpcdArrDate'", CreateOrderTextText.class);
    viewXpcdArrDate = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap calls xpcdArrDate() once; the six listeners below work the same way for
    // their own methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xpcdArrDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_shud_arr_date, "field 'mCottShudArrDate' and method 'shudArrDate'");
    target.mCottShudArrDate = Utils.castView(view, R.id.cott_shud_arr_date, "field 'mCottShudArrDate'", CreateOrderTextText.class);
    viewShudArrDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shudArrDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_truck_type, "field 'mCottTruckType' and method 'truckType'");
    target.mCottTruckType = Utils.castView(view, R.id.cott_truck_type, "field 'mCottTruckType'", CreateOrderTextText.class);
    viewTruckType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.truckType();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_truck_length, "field 'mCottTruckLength' and method 'truckLength'");
    target.mCottTruckLength = Utils.castView(view, R.id.cott_truck_length, "field 'mCottTruckLength'", CreateOrderTextText.class);
    viewTruckLength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.truckLength();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_expected_release_time, "field 'mCottExpectedReleaseTime' and method 'releaseTime'");
    target.mCottExpectedReleaseTime = Utils.castView(view, R.id.cott_expected_release_time, "field 'mCottExpectedReleaseTime'", CreateOrderTextText.class);
    viewExpectedReleaseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_trsp_mode, "field 'mCottTrspMode' and method 'transMode'");
    target.mCottTrspMode = Utils.castView(view, R.id.cott_trsp_mode, "field 'mCottTrspMode'", CreateOrderTextText.class);
    viewTrspMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.cott_delivery_mode, "field 'mCottDeliveryMode' and method 'deliveryMode'");
    target.mCottDeliveryMode = Utils.castView(view, R.id.cott_delivery_mode, "field 'mCottDeliveryMode'", CreateOrderTextText.class);
    viewDeliveryMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deliveryMode();
      }
    });
    // The text-edit and check-box fields from here on get no listeners, so unbind() only has to
    // null them.
    target.mCoteMgrId = Utils.findRequiredViewAsType(source, R.id.cote_mgr_id, "field 'mCoteMgrId'", CreateOrderTextEdit.class);
    target.mCoteReceiptInfo = Utils.findRequiredViewAsType(source, R.id.cote_receipt_info, "field 'mCoteReceiptInfo'", CreateOrderTextEdit.class);
    target.mCoteReceiptNum = Utils.findRequiredViewAsType(source, R.id.cote_receipt_num, "field 'mCoteReceiptNum'", CreateOrderTextEdit.class);
    target.mCoteReceiptRequire = Utils.findRequiredViewAsType(source, R.id.cote_receipt_require, "field 'mCoteReceiptRequire'", CreateOrderTextEdit.class);
    target.mCoteRemark = Utils.findRequiredViewAsType(source, R.id.cote_remark, "field 'mCoteRemark'", CreateOrderTextEdit.class);
    target.mCotcbNoticeDelivery = Utils.findRequiredViewAsType(source, R.id.cotcb_notice_delivery, "field 'mCotcbNoticeDelivery'", CreateOrderTextCheckBox.class);
    target.mCotcbPickup = Utils.findRequiredViewAsType(source, R.id.cotcb_pickup, "field 'mCotcbPickup'", CreateOrderTextCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderViewTransport target = this.target;
    // A second call reaches here with the target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the binding counts as released even if a later step throws.
    this.target = null;

    target.mNestScrollView = null;
    target.mCoittiTitle = null;
    target.mLlContent = null;
    target.mCottXpcdArrDate = null;
    target.mCottShudArrDate = null;
    target.mCottTruckType = null;
    target.mCottTruckLength = null;
    target.mCottExpectedReleaseTime = null;
    target.mCottTrspMode = null;
    target.mCottDeliveryMode = null;
    target.mCoteMgrId = null;
    target.mCoteReceiptInfo = null;
    target.mCoteReceiptNum = null;
    target.mCoteReceiptRequire = null;
    target.mCoteRemark = null;
    target.mCotcbNoticeDelivery = null;
    target.mCotcbPickup = null;

    // Each listener is anonymous and holds the target, so removing it means the view no longer
    // refers to the target after unbinding.
    viewXpcdArrDate.setOnClickListener(null);
    viewXpcdArrDate = null;
    viewShudArrDate.setOnClickListener(null);
    viewShudArrDate = null;
    viewTruckType.setOnClickListener(null);
    viewTruckType = null;
    viewTruckLength.setOnClickListener(null);
    viewTruckLength = null;
    viewExpectedReleaseTime.setOnClickListener(null);
    viewExpectedReleaseTime = null;
    viewTrspMode.setOnClickListener(null);
    viewTrspMode = null;
    viewDeliveryMode.setOnClickListener(null);
    viewDeliveryMode = null;
  }
}
