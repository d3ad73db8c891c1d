/*
 * Connects a contract row holder to its views: the constructor looks up the agreement icon and the
 * agreement text by id inside the row's root view and stores them in the holder, and unbind sets
 * both fields back to null so the holder no longer keeps the views.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ContractAdapter$ContractViewHolder_ViewBinding implements Unbinder {
  private ContractAdapter.ContractViewHolder target;

  @UiThread
  public ContractAdapter$ContractViewHolder_ViewBinding(ContractAdapter.ContractViewHolder target, View source) {
    this.target = target;

    target.mIvAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAdapter.ContractViewHolder target = this.target;
    // Because the first unbind sets the target to null, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAgree = null;
    target.mTvAgree = null;
  }
}
