/*
 * Connects PopwindowLayer's bound fields and its next handler to views in its layout, and clears
 * them again on unbind. ButterKnife.bind(this, view) in the PopwindowLayer constructor builds it
 * with the popup and the inflated root, so every field is set before the pre-draw listener is
 * added. iv_next is the only clickable view, and nextView keeps it so that unbind can detach its
 * listener.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

public class PopwindowLayer_ViewBinding implements Unbinder {
  private PopwindowLayer target;

  private View nextView;

  @UiThread
  public PopwindowLayer_ViewBinding(final PopwindowLayer target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivRightLight = Utils.findRequiredViewAsType(source, R.id.iv_right_light, "field 'ivRightLight'", ImageView.class);
    target.ivLeftLight = Utils.findRequiredViewAsType(source, R.id.iv_left_light, "field 'ivLeftLight'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    // Found once, then cast for the ivNext field that updateNextButton changes, and also given the
    // click listener that calls next.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'next'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopwindowLayer target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivRightLight = null;
    target.ivLeftLight = null;
    target.rlContent = null;
    target.rlView = null;
    target.ivNotify = null;
    target.ivNext = null;
    target.tvTitle = null;

    // Removing the listener drops the view's path to the popup that the listener captured.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
