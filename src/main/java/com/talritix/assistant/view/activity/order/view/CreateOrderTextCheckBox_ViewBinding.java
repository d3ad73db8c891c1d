/*
 * Assigns the label, checkbox and divider views found in the source view to the row's fields, and
 * fails if any of them is missing or has the wrong type. The one-argument constructor uses the row
 * itself as the source. unbind clears the three fields and throws on a second call.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderTextCheckBox_ViewBinding implements Unbinder {
  private CreateOrderTextCheckBox target;

  @UiThread
  public CreateOrderTextCheckBox_ViewBinding(CreateOrderTextCheckBox target) {
    // The row inflates its layout into itself, so the ids are searched in its own view hierarchy.
    this(target, target);
  }

  @UiThread
  public CreateOrderTextCheckBox_ViewBinding(CreateOrderTextCheckBox target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mCbRight = Utils.findRequiredViewAsType(source, R.id.cb_right, "field 'mCbRight'", CheckBox.class);
    target.mFlMarginLine = Utils.findRequiredViewAsType(source, R.id.fl_margin_line, "field 'mFlMarginLine'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderTextCheckBox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mCbRight = null;
    target.mFlMarginLine = null;
  }
}
