/*
 * Looks up the three text views of one income-detail list row by id and stores them in that row
 * holder's fields, then sets them back to null when unbind is called. Each lookup fails with an
 * exception if the row layout lacks the id or the view is not a TextView.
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
 * MsgIncomeDetailActivity$VH_ViewBinding
 *
 */
public class MsgIncomeDetailActivity$VH_ViewBinding implements Unbinder {
  private MsgIncomeDetailActivity.VH target;

  @UiThread
  public MsgIncomeDetailActivity$VH_ViewBinding(MsgIncomeDetailActivity.VH target, View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgIncomeDetailActivity.VH target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws; unbind
    // may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
  }
}
