/*
 * Binds the title text and the expand indicator image of an expandable-list group row to its
 * ParentViewHolder, using the row view passed in by the adapter. unbind clears both fields and
 * fails if run twice.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanElectronicProtocolActivity$ExpandableListViewAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private LoanElectronicProtocolActivity.ExpandableListViewAdapter.ParentViewHolder target;

  @UiThread
  public LoanElectronicProtocolActivity$ExpandableListViewAdapter$ParentViewHolder_ViewBinding(LoanElectronicProtocolActivity.ExpandableListViewAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both lookups throw if the row layout lacks the id, so the parent row layout must contain
    // tv_title and iv_icon.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanElectronicProtocolActivity.ExpandableListViewAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
  }
}
