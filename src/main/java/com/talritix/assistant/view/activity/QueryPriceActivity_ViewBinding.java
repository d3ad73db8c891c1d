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

public class QueryPriceActivity_ViewBinding implements Unbinder {
  private QueryPriceActivity target;

  private View viewQuery;

  @UiThread
  public QueryPriceActivity_ViewBinding(QueryPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryPriceActivity_ViewBinding(final QueryPriceActivity target, View source) {
    this.target = target;

    View view;
    target.endStation = Utils.findRequiredViewAsType(source, R.id.end_station, "field 'endStation'", TextView.class);
    target.startCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'startCity'", TextView.class);
    target.route = Utils.findRequiredViewAsType(source, R.id.route, "field 'route'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'query'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", TextView.class);
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.query();
      }
    });
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    target.mEtSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'mEtSize'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endStation = null;
    target.startCity = null;
    target.route = null;
    target.query = null;
    target.mEtWeight = null;
    target.mEtSize = null;

    viewQuery.setOnClickListener(null);
    viewQuery = null;
  }
}
