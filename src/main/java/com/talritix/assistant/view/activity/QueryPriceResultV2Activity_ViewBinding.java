package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class QueryPriceResultV2Activity_ViewBinding implements Unbinder {
  private QueryPriceResultV2Activity target;

  @UiThread
  public QueryPriceResultV2Activity_ViewBinding(QueryPriceResultV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryPriceResultV2Activity_ViewBinding(QueryPriceResultV2Activity target, View source) {
    this.target = target;

    target.mRvStdCost = Utils.findRequiredViewAsType(source, R.id.rv_std_cost, "field 'mRvStdCost'", RecyclerView.class);
    target.mLlStdCost = Utils.findRequiredViewAsType(source, R.id.ll_std_cost, "field 'mLlStdCost'", LinearLayout.class);
    target.mRvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'mRvCost'", RecyclerView.class);
    target.mLlCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'mLlCost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryPriceResultV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvStdCost = null;
    target.mLlStdCost = null;
    target.mRvCost = null;
    target.mLlCost = null;
  }
}
