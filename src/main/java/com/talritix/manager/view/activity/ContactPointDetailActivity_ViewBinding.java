/*
 * Binds and releases the hint text, action button and operation bar of ContactPointDetailActivity.
 * The one-argument constructor searches the window's decor view, so any view in the activity's
 * layout can be found. Each lookup throws when the id is absent or the view has another type.
 * unbind nulls the three fields and throws if it is called twice, since the target is cleared
 * first.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class ContactPointDetailActivity_ViewBinding implements Unbinder {
  private ContactPointDetailActivity target;

  @UiThread
  public ContactPointDetailActivity_ViewBinding(ContactPointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPointDetailActivity_ViewBinding(ContactPointDetailActivity target, View source) {
    this.target = target;

    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'mBtnAction'", Button.class);
    target.mLlOperationBar = Utils.findRequiredViewAsType(source, R.id.ll_operation_bar, "field 'mLlOperationBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mBtnAction = null;
    target.mLlOperationBar = null;
  }
}
