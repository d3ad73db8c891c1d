/*
 * Looks up the five child views of a print clause row by resource ID within the row view and
 * stores them on the holder, then sets them to null on unbind. It is created when the holder
 * constructor calls ButterKnife.bind(this, convertView). A missing ID fails at that point with an
 * IllegalStateException naming the field.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SettingPrintClauseActivity$ViewHolder_ViewBinding implements Unbinder {
  private SettingPrintClauseActivity.ViewHolder target;

  @UiThread
  public SettingPrintClauseActivity$ViewHolder_ViewBinding(SettingPrintClauseActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
    target.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
    target.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvPrintTerm = Utils.findRequiredViewAsType(source, R.id.print_term, "field 'tvPrintTerm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrintClauseActivity.ViewHolder target = this.target;
    // Clearing target first lets a repeated unbind be detected, so it fails instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSplit0 = null;
    target.vSplit1 = null;
    target.vSplit2 = null;
    target.tvTitle = null;
    target.tvPrintTerm = null;
  }
}
