/*
 * Connects one row of the publish list to its holder. The constructor looks up the icon, title,
 * status, content and row container views in the inflated row and stores them in the holder's
 * fields. It also makes a click on the container call the holder's item method. unbind undoes both
 * and may be called only once.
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

public class SpecialLineMyPublishActivity$ViewHolder_ViewBinding implements Unbinder {
  private SpecialLineMyPublishActivity.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it set on the row container.
   */
  private View viewAllLy;

  @UiThread
  public SpecialLineMyPublishActivity$ViewHolder_ViewBinding(
      final SpecialLineMyPublishActivity.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
        TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'",
        TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
        TextView.class);
    // One lookup serves both the allLy field and the click handler, so the view is fetched as a
    // plain View and cast separately.
    view = Utils.findRequiredView(source, R.id.all_ly, "field 'allLy' and method 'item'");
    target.allLy = Utils.castView(view, R.id.all_ly, "field 'allLy'", LinearLayout.class);
    viewAllLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineMyPublishActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.status = null;
    target.content = null;
    target.allLy = null;

    viewAllLy.setOnClickListener(null);
    viewAllLy = null;
  }
}
