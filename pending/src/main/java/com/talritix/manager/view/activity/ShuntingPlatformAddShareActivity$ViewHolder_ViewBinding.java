/*
 * Looks up the seven row views under the given source view and stores them on the holder's fields;
 * unbind later drops the holder and nulls each field. Construction must come first, since unbind
 * needs target set.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * Binds each row view by id. findRequired fails at once if the layout is missing any of these ids.
 */
public class ShuntingPlatformAddShareActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the same holder's fields; null once unbind has run.
   */
  private ShuntingPlatformAddShareActivity.ViewHolder target;

  @UiThread
  public ShuntingPlatformAddShareActivity$ViewHolder_ViewBinding(ShuntingPlatformAddShareActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the failure raised when the id is absent or the view is
    // not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // Both divider lines are stored as plain View, so no type cast applies to them.
    target.vMiddleLine = Utils.findRequiredView(source, R.id.v_middle_line, "field 'vMiddleLine'");
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llAddPoint = Utils.findRequiredViewAsType(source, R.id.ll_add_point, "field 'llAddPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuntingPlatformAddShareActivity.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvInfo = null;
    target.item = null;
    target.vMiddleLine = null;
    target.vTopLine = null;
    target.tvDelete = null;
    target.llAddPoint = null;
  }
}
