/*
 * Binds and releases the single text view of a TagAdapter row holder. The constructor, reached
 * through ButterKnife.bind, looks up R.id.tv_tag in the row and stores it, and unbind later drops
 * that reference.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  @UiThread
  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
  }
}
