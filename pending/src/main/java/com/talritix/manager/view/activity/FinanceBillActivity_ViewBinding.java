/*
 * Connects FinanceBillActivity's bound fields and two click handlers to the views under a root
 * view, and undoes this in unbind. The send_reconciliation view is both the btSendReconciliation
 * field and the trigger for sendReconciliation, while the detail view only triggers jumpDetail.
 * Both views are kept so unbind can remove their listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.resources.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class FinanceBillActivity_ViewBinding implements Unbinder {
  private FinanceBillActivity target;

  private View sendReconciliationView;

  private View detailView;

  @UiThread
  public FinanceBillActivity_ViewBinding(FinanceBillActivity target) {
    // Searches the whole window through its decor view, so it must run after setContentView has
    // added the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceBillActivity_ViewBinding(final FinanceBillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the field, if the id is missing or the view has
    // another type.
    target.tvPersonType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'tvPersonType'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'tvPerson'", TextView.class);
    target.tvTotalConsignment = Utils.findRequiredViewAsType(source, R.id.total_consignment, "field 'tvTotalConsignment'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCoDelivery = Utils.findRequiredViewAsType(source, R.id.collection_on_delivery, "field 'tvCoDelivery'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'tvPayPrice'", TextView.class);
    target.lvFreightDetail = Utils.findRequiredViewAsType(source, R.id.freight_detail, "field 'lvFreightDetail'", AutoHeightListView.class);
    view = Utils.findRequiredView(source, R.id.send_reconciliation, "field 'btSendReconciliation' and method 'sendReconciliation'");
    target.btSendReconciliation = Utils.castView(view, R.id.send_reconciliation, "field 'btSendReconciliation'", Button.class);
    sendReconciliationView = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a quick double tap opens one action sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendReconciliation();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'jumpDetail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceBillActivity target = this.target;
    // target is already null after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonType = null;
    target.tvPerson = null;
    target.tvTotalConsignment = null;
    target.tvTotalPrice = null;
    target.tvCoDelivery = null;
    target.tvPayType = null;
    target.tvPayPrice = null;
    target.lvFreightDetail = null;
    target.btSendReconciliation = null;

    // Removing the listeners stops these views from calling back into the released activity.
    sendReconciliationView.setOnClickListener(null);
    sendReconciliationView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
