/*
 * Binds the twelve views of one row of the list of "my" torpedo records into a
 * TorpedoMyActivity.ViewHolder, and releases them again. The constructor looks up each view in the
 * row by its id, checks its type and stores it in the holder's matching field. unbind clears those
 * fields and drops the holder reference, so the binding can be cleared just once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.app.R;

public class TorpedoMyActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null in unbind, and that null is how a second unbind is
   * detected.
   */
  private TorpedoMyActivity.ViewHolder target;

  @UiThread
  public TorpedoMyActivity$ViewHolder_ViewBinding(TorpedoMyActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the row has no view with that id
    // or the view is of a different class, so the row layout must contain all twelve ids.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivFromIcon = Utils.findRequiredViewAsType(source, R.id.iv_from_icon, "field 'ivFromIcon'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvResponsiblePerson = Utils.findRequiredViewAsType(source, R.id.tv_responsible_person, "field 'tvResponsiblePerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorpedoMyActivity.ViewHolder target = this.target;
    // Reading the field into a local and then nulling it means a repeated unbind fails here
    // instead of clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateTime = null;
    target.ivFromIcon = null;
    target.tvFrom = null;
    target.tvIcon = null;
    target.tvName = null;
    target.tvResponsiblePerson = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.llBtn = null;
    target.llItem = null;
  }
}
