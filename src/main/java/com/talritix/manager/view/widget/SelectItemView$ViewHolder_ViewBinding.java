/*
 * Fills a SelectItemView.ViewHolder's tick image, name text and row container from a list row's
 * root view, requiring each id to exist with the given widget type, and nulls them on unbind. The
 * target is cleared before the fields, so a second unbind throws.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SelectItemView$ViewHolder_ViewBinding implements Unbinder {
  private SelectItemView.ViewHolder target;

  @UiThread
  public SelectItemView$ViewHolder_ViewBinding(SelectItemView.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'vName'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.vName = null;
    target.rlContent = null;
  }
}
