/*
 * Connects the filter screen's views and clicks to the activity. The constructor finds each
 * required view under the given root and stores it in the activity's field. For the four clickable
 * views it also keeps the view and sets a debouncing listener that calls the matching activity
 * method. unbind undoes both steps.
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

import talritix.manager.R;
import com.talritix.library.widget.EditCancelText;

public class FinancePayHistoryListFilterActivity_ViewBinding implements Unbinder {
  private FinancePayHistoryListFilterActivity target;

  private View chooseDriverView;

  private View chooseTimeView;

  private View payTimeView;

  private View filterView;

  @UiThread
  public FinancePayHistoryListFilterActivity_ViewBinding(FinancePayHistoryListFilterActivity target) {
    // Binding an activity without a root uses its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancePayHistoryListFilterActivity_ViewBinding(final FinancePayHistoryListFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'tvBatch'", EditCancelText.class);
    // One lookup serves both the field and the click handler, and the message names both so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.driver, "field 'tvDriver' and method 'chooseDriver'");
    target.tvDriver = Utils.castView(view, R.id.driver, "field 'tvDriver'", TextView.class);
    chooseDriverView = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap does not open the driver chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDriver();
      }
    });
    target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'tvVehicleNum'", EditCancelText.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'tvTimeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'tvTime' and method 'chooseTime'");
    target.tvTime = Utils.castView(view, R.id.time, "field 'tvTime'", TextView.class);
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_time, "field 'payTime' and method 'payTime'");
    target.payTime = Utils.castView(view, R.id.pay_time, "field 'payTime'", TextView.class);
    payTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'filter'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", Button.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancePayHistoryListFilterActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatch = null;
    target.tvDriver = null;
    target.tvVehicleNum = null;
    target.tvTimeLabel = null;
    target.tvTime = null;
    target.payTime = null;
    target.filter = null;

    // Listeners are removed through the kept view references, not looked up again, since the
    // activity's fields were just set to null.
    chooseDriverView.setOnClickListener(null);
    chooseDriverView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    payTimeView.setOnClickListener(null);
    payTimeView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
