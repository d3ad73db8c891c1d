/*
 * Connects a SpecialLineMyAuditListActivity.ViewHolder to its row view. The constructor finds the
 * icon, title, status, content and all_ly views in source and stores them in the holder's fields.
 * It also sends debounced clicks on all_ly to the holder's item(). unbind undoes this once: it
 * nulls the fields and removes the listener, and a second call throws because target has already
 * been cleared.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

public class SpecialLineMyAuditListActivity$ViewHolder_ViewBinding implements Unbinder {
  private SpecialLineMyAuditListActivity.ViewHolder target;

  /**
   * Kept here so unbind can still reach the clicked view and remove its listener after the
   * holder's allLy field is nulled.
   */
  private View allLyView;

  @UiThread
  public SpecialLineMyAuditListActivity$ViewHolder_ViewBinding(
      final SpecialLineMyAuditListActivity.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // all_ly is fetched untyped first because this one view serves as both the allLy field and the
    // click target for item().
    view = Utils.findRequiredView(source, R.id.all_ly, "field 'allLy' and method 'item'");
    target.allLy = Utils.castView(view, R.id.all_ly, "field 'allLy'", LinearLayout.class);
    allLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineMyAuditListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call stops at the check above instead
    // of touching a released holder.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.status = null;
    target.content = null;
    target.allLy = null;

    allLyView.setOnClickListener(null);
    allLyView = null;
  }
}
