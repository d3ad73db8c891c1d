/*
 * Binds the title and content text views of LoanNoteAdapter.ViewHolder to one note row, and later
 * nulls them. ButterKnife.bind in the holder reaches this class by the holder's class name.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoanNoteAdapter.ViewHolder target;

  @UiThread
  public LoanNoteAdapter$ViewHolder_ViewBinding(LoanNoteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanNoteAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
