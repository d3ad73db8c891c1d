/*
 * Connects the title and content text fields of the trade-detail row holder to the views with
 * those ids in the row, and nulls them again on unbind; a second unbind throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountTradeDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private AccountTradeDetailActivity.ViewHolder target;

  @UiThread
  public AccountTradeDetailActivity$ViewHolder_ViewBinding(AccountTradeDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the row layout lacks the id or the view found there
    // is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTradeDetailActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
