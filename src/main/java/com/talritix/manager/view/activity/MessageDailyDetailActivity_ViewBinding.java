/*
 * Binds MessageDailyDetailActivity's text fields and wires its four clickable areas to the
 * activity's handlers. The constructors look up every view from a root, fill the target's fields
 * and keep the clickable views. unbind, callable once, nulls the fields and removes the listeners,
 * so no view keeps a reference back to the activity.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class MessageDailyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind's guard against being called twice depends on this being cleared.
   */
  private MessageDailyDetailActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners; none of them becomes a
   * field of the activity.
   */
  private View viewDayChange;

  private View viewEarlyWarningLayout;

  private View viewIncomeLayout;

  private View viewDepartLayout;

  @UiThread
  public MessageDailyDetailActivity_ViewBinding(MessageDailyDetailActivity target) {
    // Looks views up from the window's decor view, so ids anywhere in the activity window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDailyDetailActivity_ViewBinding(final MessageDailyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent or the view
    // is not a TextView. Any of these failures stops binding part-way.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'tvDay'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.waybillNumberTv = Utils.findRequiredViewAsType(source, R.id.waybill_number_tv, "field 'waybillNumberTv'", TextView.class);
    target.freightCollectionSettingTv = Utils.findRequiredViewAsType(source, R.id.freight_collection_setting_tv, "field 'freightCollectionSettingTv'", TextView.class);
    target.yunfeiShijiTv = Utils.findRequiredViewAsType(source, R.id.yunfei_shiji_tv, "field 'yunfeiShijiTv'", TextView.class);
    target.returnMoneyTv = Utils.findRequiredViewAsType(source, R.id.return_money_tv, "field 'returnMoneyTv'", TextView.class);
    target.earlyWarningTv = Utils.findRequiredViewAsType(source, R.id.early_warning_tv, "field 'earlyWarningTv'", TextView.class);
    target.supplyWarningTv = Utils.findRequiredViewAsType(source, R.id.supply_warning_tv, "field 'supplyWarningTv'", TextView.class);
    target.loadingRateWarningTv = Utils.findRequiredViewAsType(source, R.id.loading_rate_warning_tv, "field 'loadingRateWarningTv'", TextView.class);
    target.billUpdateWarningTv = Utils.findRequiredViewAsType(source, R.id.bill_update_warning_tv, "field 'billUpdateWarningTv'", TextView.class);
    target.carOnTheWayWarningTv = Utils.findRequiredViewAsType(source, R.id.car_on_the_way_warning_tv, "field 'carOnTheWayWarningTv'", TextView.class);
    target.oneCarProfitWarningTv = Utils.findRequiredViewAsType(source, R.id.one_car_profit_warning_tv, "field 'oneCarProfitWarningTv'", TextView.class);
    target.departTv = Utils.findRequiredViewAsType(source, R.id.depart_tv, "field 'departTv'", TextView.class);
    target.profitPerTrainTotalTv = Utils.findRequiredViewAsType(source, R.id.profit_per_train_total_tv, "field 'profitPerTrainTotalTv'", TextView.class);
    target.onAverageProfitTv = Utils.findRequiredViewAsType(source, R.id.on_average_profit_tv, "field 'onAverageProfitTv'", TextView.class);

    // This lookup is described only as a method binding, because the view is used for its click
    // and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.day_change, "method 'changeDay'");
    viewDayChange = view;
    // Debounced, so a fast double tap opens the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeDay();
      }
    });

    view = Utils.findRequiredView(source, R.id.income_layout, "method 'onClickIncome'");
    viewIncomeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIncome();
      }
    });

    // This click handler ends with finish, so after it runs the activity is closing while these
    // bindings are still in place.
    view = Utils.findRequiredView(source, R.id.early_warning_layout, "method 'onClickEarlyWarningLayout'");
    viewEarlyWarningLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEarlyWarningLayout();
      }
    });

    // Opens the departure detail screen; like the income handler, it passes selectedDate as the
    // "time" extra.
    view = Utils.findRequiredView(source, R.id.depart_layout, "method 'onClickDepart'");
    viewDepartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDepart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDailyDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views; after this the activity must not touch them.
    target.tvDay = null;
    target.tvDate = null;
    target.incomeTv = null;
    target.waybillNumberTv = null;
    target.freightCollectionSettingTv = null;
    target.yunfeiShijiTv = null;
    target.returnMoneyTv = null;
    target.earlyWarningTv = null;
    target.supplyWarningTv = null;
    target.loadingRateWarningTv = null;
    target.billUpdateWarningTv = null;
    target.carOnTheWayWarningTv = null;
    target.oneCarProfitWarningTv = null;
    target.departTv = null;
    target.profitPerTrainTotalTv = null;
    target.onAverageProfitTv = null;

    // Listeners are detached before the saved references are dropped, so later clicks cannot call
    // into the activity.
    viewDayChange.setOnClickListener(null);
    viewDayChange = null;
    viewIncomeLayout.setOnClickListener(null);
    viewIncomeLayout = null;
    viewEarlyWarningLayout.setOnClickListener(null);
    viewEarlyWarningLayout = null;
    viewDepartLayout.setOnClickListener(null);
    viewDepartLayout = null;
  }
}
