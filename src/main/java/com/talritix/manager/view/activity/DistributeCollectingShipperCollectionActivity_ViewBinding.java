/*
 * Binds the shipper-collection filter screen's toolbar, spinners, text fields and layouts into the
 * activity's fields. Clicks on the shipper row, the date row and the find button all go to the
 * activity's single onClick, which tells them apart by view id. Each lookup fails if the view is
 * missing from the layout, so binding must follow setContentView. unbind clears the target first,
 * so a second call throws, then nulls all bound fields and removes the three listeners through the
 * stored view references.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

public class DistributeCollectingShipperCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is what the unbind guard checks.
   */
  private DistributeCollectingShipperCollectionActivity target;

  /**
   * These three references exist so unbind can remove the listeners after the activity's matching
   * fields are nulled.
   */
  private View shipperView;

  private View startDateTimeView;

  private View findButtonView;

  @UiThread
  public DistributeCollectingShipperCollectionActivity_ViewBinding(
      DistributeCollectingShipperCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeCollectingShipperCollectionActivity_ViewBinding(
      final DistributeCollectingShipperCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shapperTv = Utils.findRequiredViewAsType(source, R.id.shapper_tv, "field 'shapperTv'", TextView.class);
    // Fetched once and reused for both the typed field and the click listener, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.shipper_ll, "field 'shipperLl' and method 'onClick'");
    target.shipperLl = Utils.castView(view, R.id.shipper_ll, "field 'shipperLl'", LinearLayout.class);
    shipperView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signStatus = Utils.findRequiredViewAsType(source, R.id.sign_status, "field 'signStatus'", Spinner.class);
    target.backStatus = Utils.findRequiredViewAsType(source, R.id.back_status, "field 'backStatus'", Spinner.class);
    target.spExchangeStatus = Utils.findRequiredViewAsType(source, R.id.sp_exchange_status, "field 'spExchangeStatus'", Spinner.class);
    target.startDateTimeTv = Utils.findRequiredViewAsType(source, R.id.startDateTime_tv, "field 'startDateTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startDateTime_ll, "field 'startDateTimeLl' and method 'onClick'");
    target.startDateTimeLl = Utils.castView(view, R.id.startDateTime_ll, "field 'startDateTimeLl'", LinearLayout.class);
    startDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReceiver = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'llReceiver'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    target.etBatch = Utils.findRequiredViewAsType(source, R.id.et_batch, "field 'etBatch'", EditText.class);
    // Binds both findBtn, which the activity toggles clickable around queries, and the click route
    // to onClick.
    view = Utils.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onClick'");
    target.findBtn = Utils.castView(view, R.id.find_btn, "field 'findBtn'", Button.class);
    findButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is independent, so binding this spinner last does not affect the others.
    target.receiveStatus = Utils.findRequiredViewAsType(source, R.id.receive_status, "field 'receiveStatus'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeCollectingShipperCollectionActivity target = this.target;
    // Makes unbind one-shot: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.shapperTv = null;
    target.shipperLl = null;
    target.signStatus = null;
    target.backStatus = null;
    target.spExchangeStatus = null;
    target.startDateTimeTv = null;
    target.startDateTimeLl = null;
    target.llReceiver = null;
    target.llExchange = null;
    target.etBatch = null;
    target.findBtn = null;
    target.receiveStatus = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer reference it.
    shipperView.setOnClickListener(null);
    shipperView = null;
    startDateTimeView.setOnClickListener(null);
    startDateTimeView = null;
    findButtonView.setOnClickListener(null);
    findButtonView = null;
  }
}
