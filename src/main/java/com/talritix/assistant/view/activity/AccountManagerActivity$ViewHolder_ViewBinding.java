/*
 * Fills the six view fields of an AccountManagerActivity row holder from its item view and clears
 * them again in unbind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AccountManagerActivity$ViewHolder_ViewBinding implements Unbinder {
  private AccountManagerActivity.ViewHolder holder;

  @UiThread
  public AccountManagerActivity$ViewHolder_ViewBinding(AccountManagerActivity.ViewHolder holder,
      View source) {
    // The source is the row view that the holder's constructor passes to ButterKnife.bind; each
    // lookup throws if its id is absent from the row layout.
    this.holder = holder;

    holder.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    holder.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    holder.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    holder.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The two divider views stay plain View fields because bindItem only toggles their visibility.
    holder.layoutLine = Utils.findRequiredView(source, R.id.layout_line, "field 'layoutLine'");
    holder.layoutLineMarginLeft = Utils.findRequiredView(source, R.id.layout_line_margin_left, "field 'layoutLineMarginLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity.ViewHolder holder = this.holder;
    // A second unbind throws here because holder was set to null on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivStatus = null;
    holder.tvBranch = null;
    holder.tvAmount = null;
    holder.llContainer = null;
    holder.layoutLine = null;
    holder.layoutLineMarginLeft = null;
  }
}
