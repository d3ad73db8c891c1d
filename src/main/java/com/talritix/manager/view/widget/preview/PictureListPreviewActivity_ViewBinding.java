/*
 * Binds mViewPager on PictureListPreviewActivity by looking up R.id.view_pager in the window's decor
 * view or in a given source view. A missing or wrongly typed view fails at bind time with an error
 * naming the field. unbind clears the field and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.talritix.manager.view.widget.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PictureListPreviewActivity_ViewBinding implements Unbinder {
  private PictureListPreviewActivity target;

  @UiThread
  public PictureListPreviewActivity_ViewBinding(PictureListPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureListPreviewActivity_ViewBinding(PictureListPreviewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureListPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
