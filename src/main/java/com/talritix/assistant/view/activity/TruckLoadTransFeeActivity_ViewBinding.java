/*
 * Wires TruckLoadTransFeeActivity's views and its complete button through ButterKnife's Unbinder
 * contract. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor finds each required view by id, casts it to the field's type, assigns
 * it, and attaches a click listener that calls clickComplete. unbind nulls the fields and detaches
 * the listener, and throws if it is called a second time.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.CommonContentBarView;

public class TruckLoadTransFeeActivity_ViewBinding implements Unbinder {
  private TruckLoadTransFeeActivity target;

  /**
   * Kept apart from target.mVCompleteBtn so unbind can still remove the click listener after the
   * activity's field has been nulled.
   */
  private View viewCompleteBtn;

  @UiThread
  public TruckLoadTransFeeActivity_ViewBinding(TruckLoadTransFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckLoadTransFeeActivity_ViewBinding(final TruckLoadTransFeeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCcbvCarBatch = Utils.findRequiredViewAsType(source, R.id.ccbv_car_batch, "field 'mCcbvCarBatch'", CommonContentBarView.class);
    target.mCcbvStartTime = Utils.findRequiredViewAsType(source, R.id.ccbv_start_time, "field 'mCcbvStartTime'", CommonContentBarView.class);
    target.mEtBillingFee = Utils.findRequiredViewAsType(source, R.id.et_billing_fee, "field 'mEtBillingFee'", EditText.class);
    target.mEtFuelCardFee = Utils.findRequiredViewAsType(source, R.id.et_fuel_card_fee, "field 'mEtFuelCardFee'", EditText.class);
    target.mRvArrPay = Utils.findRequiredViewAsType(source, R.id.rv_arr_pay, "field 'mRvArrPay'", RecyclerView.class);
    target.mEtReceiptFee = Utils.findRequiredViewAsType(source, R.id.et_receipt_fee, "field 'mEtReceiptFee'", EditText.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mEtInsuranceFee = Utils.findRequiredViewAsType(source, R.id.et_insurance_fee, "field 'mEtInsuranceFee'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mEtRmtUnloadFee = Utils.findRequiredViewAsType(source, R.id.et_rmt_unload_fee, "field 'mEtRmtUnloadFee'", EditText.class);
    target.mEtRmtMiscFee = Utils.findRequiredViewAsType(source, R.id.et_rmt_misc_fee, "field 'mEtRmtMiscFee'", EditText.class);
    target.mEtRmtLandingFee = Utils.findRequiredViewAsType(source, R.id.et_rmt_landing_fee, "field 'mEtRmtLandingFee'", EditText.class);
    target.mEtArrFee = Utils.findRequiredViewAsType(source, R.id.et_arr_fee, "field 'mEtArrFee'", EditText.class);
    target.mLlArr = Utils.findRequiredViewAsType(source, R.id.ll_arr, "field 'mLlArr'", LinearLayout.class);
    // Looked up as a plain View because the field is declared as View; the message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_complete_btn, "field 'mVCompleteBtn' and method 'clickComplete'");
    target.mVCompleteBtn = view;
    viewCompleteBtn = view;
    // DebouncingOnClickListener filters out repeated clicks delivered in quick succession, so a
    // rapid double tap does not call clickComplete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckLoadTransFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCcbvCarBatch = null;
    target.mCcbvStartTime = null;
    target.mEtBillingFee = null;
    target.mEtFuelCardFee = null;
    target.mRvArrPay = null;
    target.mEtReceiptFee = null;
    target.mTvTotal = null;
    target.mEtInsuranceFee = null;
    target.mEtRemark = null;
    target.mEtRmtUnloadFee = null;
    target.mEtRmtMiscFee = null;
    target.mEtRmtLandingFee = null;
    target.mEtArrFee = null;
    target.mLlArr = null;
    target.mVCompleteBtn = null;

    // Detaching the listener drops its reference to the activity along with the view references.
    viewCompleteBtn.setOnClickListener(null);
    viewCompleteBtn = null;
  }
}
