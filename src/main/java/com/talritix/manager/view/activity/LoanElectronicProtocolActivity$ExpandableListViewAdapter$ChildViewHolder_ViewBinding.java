/*
 * Binds the single title text of an expandable-list child row to its ChildViewHolder. There is
 * only the two-argument constructor because a holder has no window, so the caller passes the
 * inflated row.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanElectronicProtocolActivity$ExpandableListViewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private LoanElectronicProtocolActivity.ExpandableListViewAdapter.ChildViewHolder target;

  @UiThread
  public LoanElectronicProtocolActivity$ExpandableListViewAdapter$ChildViewHolder_ViewBinding(LoanElectronicProtocolActivity.ExpandableListViewAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanElectronicProtocolActivity.ExpandableListViewAdapter.ChildViewHolder target = this.target;
    // A second unbind throws rather than clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
