/*
 * Finds the five income summary text views by id, assigns them to the activity's fields, and nulls
 * them again on unbind. The one-argument constructor searches the whole window decor view, while
 * the two-argument constructor searches any root it is given. Each lookup throws if the id is
 * missing or the view is not a TextView, so the activity's layout must be on screen before
 * binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * MsgIncomeDetailActivity_ViewBinding
 *
 */
public class MsgIncomeDetailActivity_ViewBinding implements Unbinder {
  private MsgIncomeDetailActivity target;

  @UiThread
  public MsgIncomeDetailActivity_ViewBinding(MsgIncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgIncomeDetailActivity_ViewBinding(MsgIncomeDetailActivity target, View source) {
    this.target = target;

    target.tvIncomePrice = Utils.findRequiredViewAsType(source, R.id.tv_income_price, "field 'tvIncomePrice'", TextView.class);
    target.tvIncomeOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_income_order_count, "field 'tvIncomeOrderCount'", TextView.class);
    target.tvIncomeCollectionPrice = Utils.findRequiredViewAsType(source, R.id.tv_income_collection_price, "field 'tvIncomeCollectionPrice'", TextView.class);
    // The view with id tv_income_total_price goes into tvIncomeActualPrice, which onSuccess fills
    // with the income price.
    target.tvIncomeActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_income_total_price, "field 'tvIncomeActualPrice'", TextView.class);
    target.tvIncomeBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_income_back_price, "field 'tvIncomeBackPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgIncomeDetailActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws here and does not clear
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomePrice = null;
    target.tvIncomeOrderCount = null;
    target.tvIncomeCollectionPrice = null;
    target.tvIncomeActualPrice = null;
    target.tvIncomeBackPrice = null;
  }
}
