/*
 * Binds a tracking row's views into its holder: the head and foot views around the status icon,
 * the icon itself, the description and time texts, the edit and delete icons, and a label
 * container. Head and foot are bound as plain views, the rest by type. Every lookup is required,
 * so a missing id stops the binding. Unbind nulls all eight fields once; a repeat call throws.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class CarBatchTrackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarBatchTrackAdapter.ViewHolder target;

  @UiThread
  public CarBatchTrackAdapter$ViewHolder_ViewBinding(CarBatchTrackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFootHead = Utils.findRequiredView(source, R.id.foot_head, "field 'mFootHead'");
    target.mFootBody = Utils.findRequiredViewAsType(source, R.id.foot_body, "field 'mFootBody'", ImageView.class);
    target.mFootFoot = Utils.findRequiredView(source, R.id.foot_foot, "field 'mFootFoot'");
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBatchTrackAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a throw here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFootHead = null;
    target.mFootBody = null;
    target.mFootFoot = null;
    target.mDesc = null;
    target.mTime = null;
    target.mEdit = null;
    target.mDelete = null;
    target.mLabel = null;
  }
}
