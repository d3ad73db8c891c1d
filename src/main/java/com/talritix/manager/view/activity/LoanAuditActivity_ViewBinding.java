/*
 * Binds the audit screen's views and sends clicks from seven views to LoanAuditActivity.onClick
 * through debouncing listeners. The constructor looks up each view, stores the ones the activity
 * declares as fields, and keeps its own reference to every clickable view. unbind clears the
 * activity's fields, then removes each listener through those references.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanAuditActivity_ViewBinding implements Unbinder {
  private LoanAuditActivity target;

  /**
   * Kept apart from the activity's fields: repay_record and electronic_protocol have no field
   * there, and the activity's fields are cleared before the listeners are removed.
   */
  private View existingBillLl;
  private View soonExistBillLl;
  private View pendingRepaymentLl;
  private View historyBillLl;
  private View stagingRecordLl;
  private View repayRecord;
  private View electronicProtocol;

  @UiThread
  public LoanAuditActivity_ViewBinding(LoanAuditActivity target) {
    // Uses the window's decor view as the search root, so the content must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanAuditActivity_ViewBinding(final LoanAuditActivity target, View source) {
    this.target = target;

    View view;
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // A single lookup serves both the field assignment and the click listener; the message names
    // both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.existing_bill_ll, "field 'existingBillLl' and method 'onClick'");
    target.existingBillLl = Utils.castView(view, R.id.existing_bill_ll, "field 'existingBillLl'", LinearLayout.class);
    existingBillLl = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it
    // re-enables, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soon_exist_bill_ll, "field 'soonExistBillLl' and method 'onClick'");
    target.soonExistBillLl = Utils.castView(view, R.id.soon_exist_bill_ll, "field 'soonExistBillLl'", LinearLayout.class);
    soonExistBillLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_repayment_ll, "field 'pendingRepaymentLl' and method 'onClick'");
    target.pendingRepaymentLl = Utils.castView(view, R.id.pending_repayment_ll, "field 'pendingRepaymentLl'", LinearLayout.class);
    pendingRepaymentLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_bill_ll, "field 'historyBillLl' and method 'onClick'");
    target.historyBillLl = Utils.castView(view, R.id.history_bill_ll, "field 'historyBillLl'", LinearLayout.class);
    historyBillLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staging_record_ll, "field 'stagingRecordLl' and method 'onClick'");
    target.stagingRecordLl = Utils.castView(view, R.id.staging_record_ll, "field 'stagingRecordLl'", LinearLayout.class);
    stagingRecordLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only bound, with no click handling.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvSoonExistBill = Utils.findRequiredViewAsType(source, R.id.tv_soon_exist_bill, "field 'tvSoonExistBill'", TextView.class);
    target.tvPendingRepayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_repayment, "field 'tvPendingRepayment'", TextView.class);
    target.tvExistingBill = Utils.findRequiredViewAsType(source, R.id.tv_existing_bill, "field 'tvExistingBill'", TextView.class);
    // Only the method is bound here, so this view is kept solely in this class, so that unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.repay_record, "method 'onClick'");
    repayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as repay_record: there is no activity field, only the onClick route.
    view = Utils.findRequiredView(source, R.id.electronic_protocol, "method 'onClick'");
    electronicProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAuditActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTitle = null;
    target.money = null;
    target.llTop = null;
    target.line = null;
    target.existingBillLl = null;
    target.soonExistBillLl = null;
    target.pendingRepaymentLl = null;
    target.historyBillLl = null;
    target.stagingRecordLl = null;
    target.llBottom = null;
    target.tvSoonExistBill = null;
    target.tvPendingRepayment = null;
    target.tvExistingBill = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // stops the views from keeping it reachable. After unbind, clicks no longer reach onClick.
    existingBillLl.setOnClickListener(null);
    existingBillLl = null;
    soonExistBillLl.setOnClickListener(null);
    soonExistBillLl = null;
    pendingRepaymentLl.setOnClickListener(null);
    pendingRepaymentLl = null;
    historyBillLl.setOnClickListener(null);
    historyBillLl = null;
    stagingRecordLl.setOnClickListener(null);
    stagingRecordLl = null;
    repayRecord.setOnClickListener(null);
    repayRecord = null;
    electronicProtocol.setOnClickListener(null);
    electronicProtocol = null;
  }
}
