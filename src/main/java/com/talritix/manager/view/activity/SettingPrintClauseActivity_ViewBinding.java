/*
 * Fills the clause screen's text box, notice label and list fields by resource ID from the
 * window's decor view, and sets them to null on unbind. The one-argument constructor runs on
 * ButterKnife.bind(this) after setContentView and forwards to the two-argument one. Each lookup
 * throws an IllegalStateException naming the field if the layout lacks the ID or the view has
 * another type.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.manager.view.widget.AutoHeightListView;

import talritix.manager.R;

public class SettingPrintClauseActivity_ViewBinding implements Unbinder {
  private SettingPrintClauseActivity target;

  @UiThread
  public SettingPrintClauseActivity_ViewBinding(SettingPrintClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrintClauseActivity_ViewBinding(SettingPrintClauseActivity target, View source) {
    this.target = target;

    target.mClauseEdit = Utils.findRequiredViewAsType(source, R.id.clauseInput, "field 'mClauseEdit'", EditText.class);
    target.mInputNoticeText = Utils.findRequiredViewAsType(source, R.id.inputNotice, "field 'mInputNoticeText'", TextView.class);
    // The view is taken as an AutoHeightListView, so the layout element with this ID must be of
    // that type or binding fails.
    target.lvConfig = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lvConfig'", AutoHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrintClauseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClauseEdit = null;
    target.mInputNoticeText = null;
    target.lvConfig = null;
  }
}
