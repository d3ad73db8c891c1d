/*
 * Looks up the tv_tel TextView in a phone-number row, stores it in
 * TelphoneNumListAdapter.ViewHolder and nulls it again in unbind. A second unbind throws
 * IllegalStateException.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TelphoneNumListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TelphoneNumListAdapter.ViewHolder holder;

  @UiThread
  public TelphoneNumListAdapter$ViewHolder_ViewBinding(TelphoneNumListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Fails with an error naming field tvTel if the view is missing or is not a TextView.
    holder.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelphoneNumListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTel = null;
  }
}
