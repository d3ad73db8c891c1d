/*
 * Fills a loan instalment row holder with its three text views, its checkbox and three divider
 * views, and nulls every one on unbind. The dividers are bound as plain views, the others by their
 * type. All lookups are required, so a row layout lacking any id fails while binding rather than
 * later when a field is used.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BillInstalmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillInstalmentAdapter.ViewHolder target;

  @UiThread
  public BillInstalmentAdapter$ViewHolder_ViewBinding(BillInstalmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.eachAccount = Utils.findRequiredViewAsType(source, R.id.each_account, "field 'eachAccount'", TextView.class);
    target.eachInterest = Utils.findRequiredViewAsType(source, R.id.each_interest, "field 'eachInterest'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
    target.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
    target.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillInstalmentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared right after this check; the fields are
    // then reset through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.times = null;
    target.eachAccount = null;
    target.eachInterest = null;
    target.checkbox = null;
    target.vSplit0 = null;
    target.vSplit1 = null;
    target.vSplit2 = null;
  }
}
