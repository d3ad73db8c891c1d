/*
 * Connects WechatBillDetailActivity to its layout. The constructor finds the table, the close view
 * and the alert view under a source view, defaulting to the window's decor view, and stores them
 * in the activity's fields. unbind clears those fields. A second unbind throws, because target is
 * nulled first.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MTable;

public class WechatBillDetailActivity_ViewBinding implements Unbinder {
  private WechatBillDetailActivity target;

  @UiThread
  public WechatBillDetailActivity_ViewBinding(WechatBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBillDetailActivity_ViewBinding(WechatBillDetailActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not of the given class. The
    // quoted text identifies the field in the error.
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", MTable.class);
    target.mTvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'mTvOut'", TextView.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mTvAlert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTable = null;
    target.mTvOut = null;
    target.mTvAlert = null;
  }
}
