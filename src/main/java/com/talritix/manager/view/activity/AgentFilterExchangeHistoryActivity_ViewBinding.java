/*
 * Wires AgentFilterExchangeHistoryActivity to its layout when ButterKnife.bind runs. The
 * constructor finds each required view under source, assigns the activity's fields, and routes
 * clicks on the date label to date and on the search view to search. The two clickable views are
 * kept so that unbind can detach their listeners; unbind also nulls the activity's view fields and
 * may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.CommonInputItemView;

public class AgentFilterExchangeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private AgentFilterExchangeHistoryActivity target;

  private View dateView;

  private View searchView;

  @UiThread
  public AgentFilterExchangeHistoryActivity_ViewBinding(AgentFilterExchangeHistoryActivity target) {
    // Looks up views in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentFilterExchangeHistoryActivity_ViewBinding(
      final AgentFilterExchangeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvDate field and the date click handler; a missing id or a view
    // that is not a TextView fails with the description string given.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'date'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    // Debouncing stops a quick repeat tap from running date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    target.citvBatchNumber = Utils.findRequiredViewAsType(source, R.id.citv_batch_number, "field 'citvBatchNumber'", CommonInputItemView.class);
    target.citvShouKuanRen = Utils.findRequiredViewAsType(source, R.id.citv_shoukuanren, "field 'citvShouKuanRen'", CommonInputItemView.class);
    target.citvAccount = Utils.findRequiredViewAsType(source, R.id.citv_account, "field 'citvAccount'", CommonInputItemView.class);
    target.citvPhone = Utils.findRequiredViewAsType(source, R.id.citv_phone, "field 'citvPhone'", CommonInputItemView.class);
    target.spStatus = Utils.findRequiredViewAsType(source, R.id.sp_status, "field 'spStatus'", Spinner.class);
    // The search view has no field on the activity; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentFilterExchangeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.citvBatchNumber = null;
    target.citvShouKuanRen = null;
    target.citvAccount = null;
    target.citvPhone = null;
    target.spStatus = null;

    dateView.setOnClickListener(null);
    dateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
