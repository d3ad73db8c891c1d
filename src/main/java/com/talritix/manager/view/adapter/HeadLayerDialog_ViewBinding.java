/*
 * Butter Knife binding for HeadLayerDialog. It looks up the eight required views, stores them in
 * the dialog's fields and routes clicks on iv_next to the dialog's next(). unbind() nulls every
 * field and detaches the click listener.
 */
package com.talritix.manager.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class HeadLayerDialog_ViewBinding implements Unbinder {
  private HeadLayerDialog target;

  private View nextClickView;

  @UiThread
  public HeadLayerDialog_ViewBinding(HeadLayerDialog target) {
    // The single-argument form searches the dialog window's decor view, so the content view has to
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadLayerDialog_ViewBinding(final HeadLayerDialog target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivRightLight = Utils.findRequiredViewAsType(source, R.id.iv_right_light, "field 'ivRightLight'", ImageView.class);
    target.ivLeftLight = Utils.findRequiredViewAsType(source, R.id.iv_left_light, "field 'ivLeftLight'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    // The view is found once and then cast. This lets it serve both as the ivNext field and as the
    // click source kept for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'next'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextClickView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled. A quick double tap therefore cannot skip a walkthrough step.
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
    HeadLayerDialog target = this.target;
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

    // Removing the listener drops the view's reference to the dialog through target. After this,
    // taps no longer reach next().
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
