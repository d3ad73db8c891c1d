/*
 * Butter Knife view binder for SignDetailActivity. It looks up five required views and assigns
 * them to the activity's fields; unbind clears them again. A required lookup whose id is missing
 * throws, and the quoted field name appears in that error. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightGridView;

public class SignDetailActivity_ViewBinding implements Unbinder {
  private SignDetailActivity target;

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target, View source) {
    this.target = target;

    target.spAbnormalType = Utils.findRequiredViewAsType(source, R.id.abnormal_type, "field 'spAbnormalType'", Spinner.class);
    target.etAbnormalDesc = Utils.findRequiredViewAsType(source, R.id.abnormal_desc, "field 'etAbnormalDesc'", EditText.class);
    target.llAbnormal = Utils.findRequiredViewAsType(source, R.id.abnormal_fragment, "field 'llAbnormal'", LinearLayout.class);
    target.actvOperator = Utils.findRequiredViewAsType(source, R.id.actv_operator, "field 'actvOperator'", AutoCompleteTextView.class);
    target.mAhgvPhoto = Utils.findRequiredViewAsType(source, R.id.ahgv_photo, "field 'mAhgvPhoto'", AutoHeightGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spAbnormalType = null;
    target.etAbnormalDesc = null;
    target.llAbnormal = null;
    target.actvOperator = null;
    target.mAhgvPhoto = null;
  }
}
