/*
 * Binds SettingHeadSearchActivity's checkbox, two texts and two row layouts in ButterKnife style
 * by looking them up by id under the given root. unbind() nulls all five fields, and a second call
 * throws. Unlike the goods list binding, it attaches no click listeners, because the activity sets
 * its own in setupViews.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SettingHeadSearchActivity_ViewBinding implements Unbinder {
  private SettingHeadSearchActivity target;

  @UiThread
  public SettingHeadSearchActivity_ViewBinding(SettingHeadSearchActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingHeadSearchActivity_ViewBinding(SettingHeadSearchActivity target, View source) {
    this.target = target;

    // Each required lookup is typed and carries a field description. The activity's listeners
    // depend on all five fields being set.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'mTvPermission'", TextView.class);
    target.mLlPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'mLlPermission'", LinearLayout.class);
    target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
    target.mLlOrganization = Utils.findRequiredViewAsType(source, R.id.ll_organization, "field 'mLlOrganization'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingHeadSearchActivity target = this.target;
    // The null target marks a binding already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mTvPermission = null;
    target.mLlPermission = null;
    target.mTvOrganization = null;
    target.mLlOrganization = null;
  }
}
