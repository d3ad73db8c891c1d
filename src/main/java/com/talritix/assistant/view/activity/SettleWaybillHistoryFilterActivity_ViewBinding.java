/*
 * Connects SettleWaybillHistoryFilterActivity's annotated fields and click handlers to views found
 * in its layout, and later disconnects them. The constructor looks up each view by id, casts it
 * into the target's field, and for the date, status and search views also installs a debouncing
 * click listener that calls date(), selectRecoveryStatus() or search(). unbind() reverses this
 * once: it nulls the target's six fields and clears those three listeners.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SettleWaybillHistoryFilterActivity_ViewBinding implements Unbinder {
  private SettleWaybillHistoryFilterActivity target;

  /**
   * Kept only so unbind() can detach the listener installed on this view.
   */
  private View dateView;

  private View statusView;

  private View searchView;

  @UiThread
  public SettleWaybillHistoryFilterActivity_ViewBinding(
      SettleWaybillHistoryFilterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleWaybillHistoryFilterActivity_ViewBinding(
      final SettleWaybillHistoryFilterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups name the quoted field in their error when the id is missing or the view has
    // the wrong type.
    target.mEtWaybill = Utils.findRequiredViewAsType(source, R.id.et_waybill, "field 'mEtWaybill'", EditText.class);
    target.mEtPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'mEtPerson'", EditText.class);
    target.mEtPayMode = Utils.findRequiredViewAsType(source, R.id.et_pay_mode, "field 'mEtPayMode'", EditText.class);
    // One lookup serves both the mTvDate field and the date() click handler.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'date'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    dateView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.date();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'selectRecoveryStatus'");
    target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectRecoveryStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'search'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleWaybillHistoryFilterActivity target = this.target;
    // A second unbind() call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWaybill = null;
    target.mEtPerson = null;
    target.mEtPayMode = null;
    target.mTvDate = null;
    target.mTvStatus = null;
    target.mTvSearch = null;

    // Removing the listeners stops these views from holding the activity through their handlers.
    dateView.setOnClickListener(null);
    dateView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
