/*
 * Connects CommonInputItemView's two @BindView fields to the views with ids tv_title and
 * et_content inside a source view, and sets them back to null on unbind. The one-argument
 * constructor uses the item view itself as the source.
 */
package com.talritix.manager.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class CommonInputItemView_ViewBinding implements Unbinder {
  private CommonInputItemView target;

  @UiThread
  public CommonInputItemView_ViewBinding(CommonInputItemView target) {
    this(target, target);
  }

  @UiThread
  public CommonInputItemView_ViewBinding(CommonInputItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain both.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInputItemView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
  }
}
