/*
 * Connects the five widgets of a freight row holder to its row layout and later releases them. The
 * constructor looks up each view by id and checks its type, so a layout missing one of these ids
 * fails at bind time. unbind nulls every field and then the stored target.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PayVehicleConfirmActivity$ViewHolder_ViewBinding implements Unbinder {
  private PayVehicleConfirmActivity.ViewHolder target;

  @UiThread
  public PayVehicleConfirmActivity$ViewHolder_ViewBinding(PayVehicleConfirmActivity.ViewHolder target, View source) {
    this.target = target;

    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mChooseCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_check_box, "field 'mChooseCheckBox'", LinearLayout.class);
    target.mPaymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'mPaymentType'", TextView.class);
    target.mPaymentFreight = Utils.findRequiredViewAsType(source, R.id.payment_freight, "field 'mPaymentFreight'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVehicleConfirmActivity.ViewHolder target = this.target;
    // target is nulled at the end of unbind, so a second unbind call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckbox = null;
    target.mChooseCheckBox = null;
    target.mPaymentType = null;
    target.mPaymentFreight = null;
    target.mLlContent = null;

    // Clearing the target is also what marks this binding as used up for the check above.
    this.target = null;
  }
}
