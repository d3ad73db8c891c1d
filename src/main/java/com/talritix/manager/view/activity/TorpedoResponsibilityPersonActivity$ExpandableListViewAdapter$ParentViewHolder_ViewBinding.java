/*
 * Fills the group header holder's tvTitle, tvCount and ivIcon from the tv_title, tv_count and
 * iv_icon views inside a header row view. This lets the adapter set text and icon on a reused row
 * without searching the row each time. Each lookup must find a view of the stated type or binding
 * fails. unbind nulls the target and all three fields, so it can succeed only once.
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

public class TorpedoResponsibilityPersonActivity$ExpandableListViewAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private TorpedoResponsibilityPersonActivity.ExpandableListViewAdapter.ParentViewHolder target;

  @UiThread
  public TorpedoResponsibilityPersonActivity$ExpandableListViewAdapter$ParentViewHolder_ViewBinding(TorpedoResponsibilityPersonActivity.ExpandableListViewAdapter.ParentViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorpedoResponsibilityPersonActivity.ExpandableListViewAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of nulling fields on a
    // holder that is already released.
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.ivIcon = null;
  }
}
