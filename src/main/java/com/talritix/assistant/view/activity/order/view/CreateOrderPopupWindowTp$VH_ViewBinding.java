/*
 * Looks up the four views of one popup list row in the source view and assigns them to the
 * holder's fields. The lookup fails if an id is missing or a view has the wrong type. unbind sets
 * those fields back to null so the holder no longer refers to the views.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderPopupWindowTp$VH_ViewBinding implements Unbinder {
  private CreateOrderPopupWindowTp.VH target;

  @UiThread
  public CreateOrderPopupWindowTp$VH_ViewBinding(CreateOrderPopupWindowTp.VH target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderPopupWindowTp.VH target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivImg = null;
    target.llItem = null;
    target.flLine = null;
  }
}
