/*
 * Connects an AllFunctionActivity.ViewHolderFunctionItem to the views of one function cell and
 * sends taps on that cell to the holder's item() method. The constructor fills the holder's five
 * view fields from the source view by id and attaches a debounced click listener to rl_item.
 * unbind() undoes both steps and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AllFunctionActivity$ViewHolderFunctionItem_ViewBinding implements Unbinder {
  private AllFunctionActivity.ViewHolderFunctionItem target;

  private View viewRlItem;

  @UiThread
  public AllFunctionActivity$ViewHolderFunctionItem_ViewBinding(
      final AllFunctionActivity.ViewHolderFunctionItem target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mUrvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.unread_message, "field 'mUrvUnreadMessage'", UnReadView.class);
    view = Utils.findRequiredView(source, R.id.rl_item, "field 'mRlItem' and method 'item'");
    target.mRlItem = Utils.castView(view, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    // Kept so unbind() can detach the click listener after the holder's field has been nulled.
    viewRlItem = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, so a fast double tap calls item() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFunctionActivity.ViewHolderFunctionItem target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind() throw instead of clearing twice.
    this.target = null;

    target.mIvIcon = null;
    target.mIvStatus = null;
    target.mTvTitle = null;
    target.mUrvUnreadMessage = null;
    target.mRlItem = null;

    viewRlItem.setOnClickListener(null);
    viewRlItem = null;
  }
}
