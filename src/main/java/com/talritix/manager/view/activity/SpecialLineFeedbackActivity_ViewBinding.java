/*
 * Binds three views of the feedback screen into fields of a SpecialLineFeedbackActivity and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any given view. Each lookup throws if the id is missing or
 * the view has the wrong type, and the error names the field.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.resources.R;

import com.talritix.library.widget.common.AutoHeightListView;

public class SpecialLineFeedbackActivity_ViewBinding implements Unbinder {
  private SpecialLineFeedbackActivity target;

  @UiThread
  public SpecialLineFeedbackActivity_ViewBinding(SpecialLineFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialLineFeedbackActivity_ViewBinding(SpecialLineFeedbackActivity target, View source) {
    this.target = target;

    target.lvMsg = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", AutoHeightListView.class);
    target.tvExtralMsg = Utils.findRequiredViewAsType(source, R.id.tv_extral_msg, "field 'tvExtralMsg'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineFeedbackActivity target = this.target;
    // Only the first unbind succeeds, because it nulls target and any later call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMsg = null;
    target.tvExtralMsg = null;
    target.tvCommit = null;
  }
}
