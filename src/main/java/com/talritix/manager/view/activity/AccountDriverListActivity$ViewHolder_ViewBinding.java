/*
 * Fills each ViewHolder field with the matching child view looked up by id, and clears those
 * fields again in unbind. The required lookups fail at once if a view is missing or has the wrong
 * type, so the item layout must contain every id used here.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.component.PersonVerifyView;

public class AccountDriverListActivity$ViewHolder_ViewBinding implements Unbinder {
  private AccountDriverListActivity.ViewHolder target;

  @UiThread
  public AccountDriverListActivity$ViewHolder_ViewBinding(AccountDriverListActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'tvSum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.vSpilt0 = Utils.findRequiredView(source, R.id.split0, "field 'vSpilt0'");
    target.vSpilt1 = Utils.findRequiredView(source, R.id.split1, "field 'vSpilt1'");
    target.vSpilt2 = Utils.findRequiredView(source, R.id.split2, "field 'vSpilt2'");
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.verify, "field 'mVerifyView'", PersonVerifyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDriverListActivity.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references releases the row's views from the holder.
    target.tvName = null;
    target.tvPhone = null;
    target.tvSum = null;
    target.tvPrice = null;
    target.vSpilt0 = null;
    target.vSpilt1 = null;
    target.vSpilt2 = null;
    target.mVerifyView = null;
  }
}
