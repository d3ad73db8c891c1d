/*
 * ButterKnife binding for the preview activity: it looks up the pager view in the activity's
 * window and assigns it to the activity's field. unbind clears that field and marks the binding as
 * used. Calling unbind a second time throws.
 */
package com.talritix.assistant.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class PictureListPreviewActivity_ViewBinding implements Unbinder {
  private PictureListPreviewActivity target;

  @UiThread
  public PictureListPreviewActivity_ViewBinding(PictureListPreviewActivity target) {
    // With only the activity given, the window's decor view is the root used to find views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureListPreviewActivity_ViewBinding(PictureListPreviewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id, or if the view is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureListPreviewActivity target = this.target;
    // A binding can be cleared once. target is nulled so a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
