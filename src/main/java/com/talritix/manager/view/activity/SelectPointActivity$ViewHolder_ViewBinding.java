/*
 * Fills the checkbox and label fields of a SelectPointActivity row holder from the row view and
 * clears them on unbind. It is used each time createItemView inflates a new row.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.res.R;

public class SelectPointActivity$ViewHolder_ViewBinding implements Unbinder {
  private SelectPointActivity.ViewHolder target;

  @UiThread
  public SelectPointActivity$ViewHolder_ViewBinding(SelectPointActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view has the wrong type, so the
    // holder is never left half filled.
    target.mCbPoint = Utils.findRequiredViewAsType(source, R.id.cb_point, "field 'mCbPoint'", CheckBox.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPointActivity.ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are dropped; the row view and its checkbox listener are left as
    // they are.
    target.mCbPoint = null;
    target.mTvPoint = null;
  }
}
