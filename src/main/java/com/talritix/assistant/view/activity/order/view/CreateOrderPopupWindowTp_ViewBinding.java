/*
 * Finds the recycler view in the popup's content and stores it in mLlrvList. Clicks on the
 * background view go to the popup's bg method through a debouncing listener. unbind clears the
 * field, removes that click listener and throws if it is called a second time.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class CreateOrderPopupWindowTp_ViewBinding implements Unbinder {
  private CreateOrderPopupWindowTp target;

  private View viewBg;

  @UiThread
  public CreateOrderPopupWindowTp_ViewBinding(final CreateOrderPopupWindowTp target, View source) {
    this.target = target;

    View view;
    target.mLlrvList = Utils.findRequiredViewAsType(source, R.id.llrv_list, "field 'mLlrvList'", LinearLayoutRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'bg'");
    // The view is kept so that unbind can later detach the click listener from it.
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderPopupWindowTp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlrvList = null;

    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}
