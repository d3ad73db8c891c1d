/*
 * Binds NoticeDialog's confirm button and notice text from a source view, by default the window's
 * decor view, and each lookup throws if its id is missing or has the wrong type. unbind releases
 * the target and nulls both fields, and a second call throws IllegalStateException.
 */
package com.talritix.manager.view.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    this.target = target;

    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog let go of these views.
    target.mBtnConfirm = null;
    target.noticeText = null;
  }
}
