/*
 * Binds and releases the three view fields of a trade detail list row holder. The constructor
 * looks each view up by id inside the row view and stores it on the holder. unbind() clears those
 * fields and the target, so the holder stops referencing the row, and it may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class AccountTradeDetailActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountTradeDetailActivity.ListAdapter.ViewHolder target;

  @UiThread
  public AccountTradeDetailActivity$ListAdapter$ViewHolder_ViewBinding(AccountTradeDetailActivity.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes construction throw,
    // and the quoted field name appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'tvContentText'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'lvContent'", AutoHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTradeDetailActivity.ListAdapter.ViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind() fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContentText = null;
    target.lvContent = null;
  }
}
