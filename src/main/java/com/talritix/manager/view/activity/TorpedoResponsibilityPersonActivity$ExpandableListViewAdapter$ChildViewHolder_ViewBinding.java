/*
 * Puts the tv_title view found inside a child row view into the holder's tvTitle field, and clears
 * it again in unbind. The lookup must find a TextView with that id or binding fails at once rather
 * than leaving the field null.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TorpedoResponsibilityPersonActivity$ExpandableListViewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private TorpedoResponsibilityPersonActivity.ExpandableListViewAdapter.ChildViewHolder target;

  @UiThread
  public TorpedoResponsibilityPersonActivity$ExpandableListViewAdapter$ChildViewHolder_ViewBinding(TorpedoResponsibilityPersonActivity.ExpandableListViewAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorpedoResponsibilityPersonActivity.ExpandableListViewAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any second unbind call finds null and throws
    // instead of running twice.
    this.target = null;

    target.tvTitle = null;
  }
}
