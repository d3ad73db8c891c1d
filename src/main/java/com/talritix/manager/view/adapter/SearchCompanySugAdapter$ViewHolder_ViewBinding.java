/*
 * Connects the single company-name TextView of a SearchCompanySugAdapter row to its ViewHolder and
 * releases it in unbind, which throws if called twice.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SearchCompanySugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCompanySugAdapter.ViewHolder holder;

  @UiThread
  public SearchCompanySugAdapter$ViewHolder_ViewBinding(SearchCompanySugAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws if the row layout lacks tv_company_name or that view is not a TextView.
    holder.mName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanySugAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this reference before nulling the field is what makes a second unbind fail.
    this.holder = null;

    holder.mName = null;
  }
}
