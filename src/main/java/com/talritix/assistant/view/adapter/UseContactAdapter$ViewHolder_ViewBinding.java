/*
 * Binds and releases the name and phone text views of a UseContactAdapter row holder. Both are
 * looked up by id in the row when ButterKnife.bind runs the constructor, and each must exist there
 * with a matching class.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class UseContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UseContactAdapter.ViewHolder target;

  @UiThread
  public UseContactAdapter$ViewHolder_ViewBinding(UseContactAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_use_contact_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_use_contact_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw the Bindings already cleared error.
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
  }
}
