/*
 * Binds the views of the shipper waybill-creation screen into the activity's fields and sends
 * clicks on five of them to the activity's handlers. The constructor looks up every view by id
 * under one root view and fails at once if one is missing or has the wrong type. It keeps each
 * clickable view in its own field so that unbind can detach the listeners. unbind clears all the
 * activity's bound fields and works only once; a second call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ShipperCreateWaybillActivity_ViewBinding implements Unbinder {
  private ShipperCreateWaybillActivity target;

  private View viewConsignorContact;

  private View viewConsigneeContact;

  private View viewCompany;

  private View viewConsignmentAddress;

  private View viewReceiverAddress;

  @UiThread
  public ShipperCreateWaybillActivity_ViewBinding(ShipperCreateWaybillActivity target) {
    // With no explicit root, the window's decor view is used, so lookups search the whole activity
    // layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipperCreateWaybillActivity_ViewBinding(final ShipperCreateWaybillActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // text only names the member in that error message.
    target.mEtConsignmentName = Utils.findRequiredViewAsType(source, R.id.et_consignment_name, "field 'mEtConsignmentName'", EditText.class);
    target.mEtConsignmentPhone = Utils.findRequiredViewAsType(source, R.id.et_consignment_phone, "field 'mEtConsignmentPhone'", EditText.class);
    // The lookup and the cast are split because the same view is stored in a field and also given
    // a listener; the local `view` is kept in a field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_consignor_contact, "field 'mTvConsignorContact' and method 'onMTvConsignorContactClicked'");
    target.mTvConsignorContact = Utils.castView(view, R.id.tv_consignor_contact, "field 'mTvConsignorContact'", TextView.class);
    viewConsignorContact = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvConsignorContactClicked();
      }
    });
    target.mTvConsignmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignment_address, "field 'mTvConsignmentAddress'", TextView.class);
    target.mEtConsignmentAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_consignment_address_detail, "field 'mEtConsignmentAddressDetail'", EditText.class);
    target.mEtReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'mEtReceiverName'", EditText.class);
    target.mEtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'mEtReceiverPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_consignee_contact, "field 'mTvConsigneeContact' and method 'onMTvConsigneeContactClicked'");
    target.mTvConsigneeContact = Utils.castView(view, R.id.tv_consignee_contact, "field 'mTvConsigneeContact'", TextView.class);
    viewConsigneeContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvConsigneeContactClicked();
      }
    });
    target.mTvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'mTvReceiverAddress'", TextView.class);
    target.mEtReceiverAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_receiver_address_detail, "field 'mEtReceiverAddressDetail'", EditText.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onMLlCompanyClicked'");
    target.mLlCompany = Utils.castView(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlCompanyClicked();
      }
    });
    // This layout has no matching field on the activity, only a click handler, so this binding
    // holds its only reference to the view.
    view = Utils.findRequiredView(source, R.id.ll_consignment_address, "method 'onMLlConsignmentAddressClicked'");
    viewConsignmentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlConsignmentAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiver_address, "method 'onMLlReceiverAddressClicked'");
    viewReceiverAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLlReceiverAddressClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read and the field is cleared before any other work, so a repeated unbind hits
    // the null check and throws instead of clearing twice.
    ShipperCreateWaybillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtConsignmentName = null;
    target.mEtConsignmentPhone = null;
    target.mTvConsignorContact = null;
    target.mTvConsignmentAddress = null;
    target.mEtConsignmentAddressDetail = null;
    target.mEtReceiverName = null;
    target.mEtReceiverPhone = null;
    target.mTvConsigneeContact = null;
    target.mTvReceiverAddress = null;
    target.mEtReceiverAddressDetail = null;
    target.mTvCompany = null;
    target.mLlCompany = null;

    // The anonymous listeners capture `target`, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewConsignorContact.setOnClickListener(null);
    viewConsignorContact = null;
    viewConsigneeContact.setOnClickListener(null);
    viewConsigneeContact = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewConsignmentAddress.setOnClickListener(null);
    viewConsignmentAddress = null;
    viewReceiverAddress.setOnClickListener(null);
    viewReceiverAddress = null;
  }
}
