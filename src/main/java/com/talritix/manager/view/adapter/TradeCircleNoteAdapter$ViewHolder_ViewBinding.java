/*
 * Fills the title and content TextViews of a TradeCircleNoteAdapter row holder from the row view
 * and sets both back to null in unbind. unbind clears its holder reference first, so a second call
 * throws IllegalStateException.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TradeCircleNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeCircleNoteAdapter.ViewHolder holder;

  @UiThread
  public TradeCircleNoteAdapter$ViewHolder_ViewBinding(TradeCircleNoteAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with the quoted field name if the id is missing or the view is not a
    // TextView.
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCircleNoteAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvTitle = null;
    holder.mTvContent = null;
  }
}
