/*
 * Connects a log-row ViewHolder to the ten views of one trace item, filling each holder field in
 * the constructor and nulling them all in unbind. Every lookup is required, so a row layout
 * lacking any of these ids makes construction fail rather than leaving a field null. unbind clears
 * the stored target first, so it can succeed only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ShipperWaybillDetailActivity$LogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShipperWaybillDetailActivity.LogAdapter.ViewHolder target;

  @UiThread
  public ShipperWaybillDetailActivity$LogAdapter$ViewHolder_ViewBinding(
      ShipperWaybillDetailActivity.LogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    // foot_head and foot_foot are taken as plain View with no type check, so any view kind in the
    // layout satisfies them; the other ids must match the class given.
    target.mFootHead = Utils.findRequiredView(source, R.id.foot_head, "field 'mFootHead'");
    target.mFootBody = Utils.findRequiredViewAsType(source, R.id.foot_body, "field 'mFootBody'", ImageView.class);
    target.mFootFoot = Utils.findRequiredView(source, R.id.foot_foot, "field 'mFootFoot'");
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mVisibleStatus = Utils.findRequiredViewAsType(source, R.id.visible_status, "field 'mVisibleStatus'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperWaybillDetailActivity.LogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the null check above.
    this.target = null;

    target.mTime = null;
    target.mTvHour = null;
    target.mFootHead = null;
    target.mFootBody = null;
    target.mFootFoot = null;
    target.mDesc = null;
    target.mVisibleStatus = null;
    target.mEdit = null;
    target.mDelete = null;
    target.mLabel = null;
  }
}
