/*
 * Copies the three text views of one diff-list row into a
 * ChangeOrderBaseDetailActivity.ViewHolder, and unbind() nulls them again. The constructor runs
 * once per row view, and unbind() is allowed only once for each binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ChangeOrderBaseDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private ChangeOrderBaseDetailActivity.ViewHolder target;

  @UiThread
  public ChangeOrderBaseDetailActivity$ViewHolder_ViewBinding(ChangeOrderBaseDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view found is not a TextView.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrderBaseDetailActivity.ViewHolder target = this.target;
    // The first call nulls target, so a second unbind() reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
  }
}
