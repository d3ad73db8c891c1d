/*
 * Binds the loan-date activity's six views and three click handlers. A view missing from the
 * layout fails the lookup at bind time. The clickable views are kept so unbind can remove their
 * listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.common.R;

import com.talritix.manager.view.widget.MoneyEditTextView;

public class LoanApplyInputDateActivity_ViewBinding implements Unbinder {
  private LoanApplyInputDateActivity target;

  private View firstDateView;

  private View nextView;

  private View editMoneyView;

  @UiThread
  public LoanApplyInputDateActivity_ViewBinding(LoanApplyInputDateActivity target) {
    // The decor view is the search root, so any view in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanApplyInputDateActivity_ViewBinding(final LoanApplyInputDateActivity target,
      View source) {
    this.target = target;

    View view;
    target.vMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'vMoney'", MoneyEditTextView.class);
    target.vMoneyInfo = Utils.findRequiredViewAsType(source, R.id.money_info, "field 'vMoneyInfo'", TextView.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'vDate'", Spinner.class);
    // first_date is looked up once and used twice, as the vFirstDate field and as the click
    // target, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.first_date, "field 'vFirstDate' and method 'firstDate'");
    target.vFirstDate = Utils.castView(view, R.id.first_date, "field 'vFirstDate'", TextView.class);
    firstDateView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.firstDate();
      }
    });
    target.vFirstDateInfo = Utils.findRequiredViewAsType(source, R.id.first_date_info, "field 'vFirstDateInfo'", TextView.class);
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.activity_root_view, "field 'activityRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_money, "method 'editMoney'");
    editMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editMoney();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyInputDateActivity target = this.target;
    // Clearing target first makes a second unbind throw. Detaching the listeners stops later
    // clicks from reaching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMoney = null;
    target.vMoneyInfo = null;
    target.vDate = null;
    target.vFirstDate = null;
    target.vFirstDateInfo = null;
    target.activityRootView = null;

    firstDateView.setOnClickListener(null);
    firstDateView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    editMoneyView.setOnClickListener(null);
    editMoneyView = null;
  }
}
