/*
 * Fills the friend row holder's fields with the views of one list item, all found by id in the
 * constructor, and clears them again in unbind. No listeners are attached here; the adapter sets
 * the row click while binding data.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactNewFragment$ContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactNewFragment.ContactAdapter.ViewHolder target;

  @UiThread
  public ContactNewFragment$ContactAdapter$ViewHolder_ViewBinding(
      ContactNewFragment.ContactAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every view is required: a missing id makes the lookup throw, so the row layout must contain
    // all eleven ids.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvFahuo = Utils.findRequiredViewAsType(source, R.id.iv_fahuo, "", ImageView.class);
    target.mIvShouhuo = Utils.findRequiredViewAsType(source, R.id.iv_shouhuo, "", ImageView.class);
    target.mIvCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'mIvCompany'", ImageView.class);
    target.mIvNetPoint = Utils.findRequiredViewAsType(source, R.id.iv_net_point, "field 'mIvNetPoint'", ImageView.class);
    target.mIvEmployee = Utils.findRequiredViewAsType(source, R.id.iv_employee, "field 'mIvEmployee'", ImageView.class);
    target.mIvDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'mIvDriver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactNewFragment.ContactAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are, so a repeated unbind throws instead of clearing a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the holder's references to the row views; any later use of them after
    // unbind meets nulls.
    target.mTvIndex = null;
    target.mVDivider = null;
    target.mTvHead = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mIvFahuo = null;
    target.mIvShouhuo = null;
    target.mIvCompany = null;
    target.mIvNetPoint = null;
    target.mIvEmployee = null;
    target.mIvDriver = null;
  }
}
