/*
 * Binds the sixteen views of the waybill confirmation screen into the activity's fields and
 * forwards clicks on the added-service text to onViewClicked. Every view is looked up by id under
 * the source root, and a missing id or wrong view type raises an error naming the field. Only the
 * added-service view gets a listener, so it is the only view this object keeps. unbind nulls every
 * bound field, removes that listener and refuses to run a second time.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ShipperCreateWaybillConfirmActivity_ViewBinding implements Unbinder {
  private ShipperCreateWaybillConfirmActivity target;

  private View viewAddedService;

  @UiThread
  public ShipperCreateWaybillConfirmActivity_ViewBinding(ShipperCreateWaybillConfirmActivity
      target) {
    // The decor view serves as the root, so the lookups cover the whole window; the activity's
    // content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipperCreateWaybillConfirmActivity_ViewBinding(final
      ShipperCreateWaybillConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is missing or the view cannot be cast, so a
    // layout mismatch surfaces at bind time rather than on first use.
    target.mIvConsignor = Utils.findRequiredViewAsType(source, R.id
        .iv_consignor, "field 'mIvConsignor'", ImageView.class);
    target.mTvConsignorName = Utils.findRequiredViewAsType(source, R.id
        .tv_consignor_name, "field 'mTvConsignorName'", TextView.class);
    target.mTvConsignorTel = Utils.findRequiredViewAsType(source, R.id.tv_consignor_tel,
        "field 'mTvConsignorTel'", TextView.class);
    target.mTvConsignorAddress = Utils.findRequiredViewAsType(source, R.id
        .tv_consignor_address, "field 'mTvConsignorAddress'", TextView.class);
    target.mIvConsignee = Utils.findRequiredViewAsType(source, R.id
        .iv_consignee, "field 'mIvConsignee'", ImageView.class);
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id
        .tv_consignee_name, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneeTel = Utils.findRequiredViewAsType(source, R.id.tv_consignee_tel,
        "field 'mTvConsigneeTel'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id
        .tv_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field" +
        " 'mTvCompany'", TextView.class);
    target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id
        .et_goods_name, "field 'mEtGoodsName'", EditText.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field" +
        " 'mEtWeight'", EditText.class);
    target.mEtVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field" +
        " 'mEtVolume'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field" +
        " 'mEtNumber'", EditText.class);
    // Found and cast in separate steps because this one view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_added_service,
        "field 'mTvAddedService' and method" + " 'onViewClicked'");
    target.mTvAddedService = Utils.castView(view, R.id.tv_added_service,
        "field 'mTvAddedService'", TextView.class);
    viewAddedService = view;
    // The debouncing listener ignores rapid repeat taps, so the added-service screen is not
    // started twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRbNowPay = Utils.findRequiredViewAsType(source, R.id.rb_now_pay,
        "field 'mRbNowPay'", RadioButton.class);
    target.mRbArrivalPay = Utils.findRequiredViewAsType(source, R.id.rb_arrival_pay,
        "field 'mRbArrivalPay'", RadioButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShipperCreateWaybillConfirmActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvConsignor = null;
    target.mTvConsignorName = null;
    target.mTvConsignorTel = null;
    target.mTvConsignorAddress = null;
    target.mIvConsignee = null;
    target.mTvConsigneeName = null;
    target.mTvConsigneeTel = null;
    target.mTvConsigneeAddress = null;
    target.mTvCompany = null;
    target.mEtGoodsName = null;
    target.mEtWeight = null;
    target.mEtVolume = null;
    target.mEtNumber = null;
    target.mTvAddedService = null;
    target.mRbNowPay = null;
    target.mRbArrivalPay = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewAddedService.setOnClickListener(null);
    viewAddedService = null;
  }
}
