/*
 * Binds MessageContentActivity's view fields from a root view and wires the action-menu and send
 * buttons to the activity's click methods. The constructors fill the target's fields and keep the
 * two clickable views. unbind reverses this exactly once: it nulls the fields and detaches the
 * listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.view.ResizeListenLinearLayout;
import com.talritix.manager.view.widget.AutoHeightGridView;
import com.talritix.manager.view.widget.AutoHeightListView;

public class MessageContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses this as its guard against a second
   * call.
   */
  private MessageContentActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field is nulled
   * separately.
   */
  private View viewActionMenuPlus;

  private View viewSendMessageBtn;

  @UiThread
  public MessageContentActivity_ViewBinding(MessageContentActivity target) {
    // Uses the window's decor view as the root, so every id must be findable anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageContentActivity_ViewBinding(final MessageContentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.mFlActionBtn = Utils.findRequiredViewAsType(source, R.id.fl_action_btn, "field 'mFlActionBtn'", FrameLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", ResizeListenLinearLayout.class);
    target.mAhlvMessage = Utils.findRequiredViewAsType(source, R.id.ahlv_message, "field 'mAhlvMessage'", AutoHeightListView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);

    // Looked up as a plain View first, because the same view serves both the typed field and the
    // click binding; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.iv_action_menu_plus, "field 'mIvActionMenuPlus' and method 'clickActionMenu'");
    target.mIvActionMenuPlus = Utils.castView(view, R.id.iv_action_menu_plus, "field 'mIvActionMenuPlus'", ImageView.class);
    viewActionMenuPlus = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls clickActionMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickActionMenu();
      }
    });

    target.mMessageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'mMessageInput'", LinearLayout.class);
    target.mAhgvActionBar = Utils.findRequiredViewAsType(source, R.id.ahgv_action_bar, "field 'mAhgvActionBar'", AutoHeightGridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);

    view = Utils.findRequiredView(source, R.id.tv_send_message_btn, "field 'mTvSendMessageBtn' and method 'clickSendMessage'");
    target.mTvSendMessageBtn = Utils.castView(view, R.id.tv_send_message_btn, "field 'mTvSendMessageBtn'", TextView.class);
    viewSendMessageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContentActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard trips even if a later step fails.
    this.target = null;

    target.mFlActionBtn = null;
    target.mLlRoot = null;
    target.mAhlvMessage = null;
    target.mEtInput = null;
    target.mIvActionMenuPlus = null;
    target.mMessageInput = null;
    target.mAhgvActionBar = null;
    target.mRefreshLayout = null;
    target.mTvSendMessageBtn = null;

    // Listeners are removed as well as references, so a click after unbind cannot reach the
    // released activity.
    viewActionMenuPlus.setOnClickListener(null);
    viewActionMenuPlus = null;
    viewSendMessageBtn.setOnClickListener(null);
    viewSendMessageBtn = null;
  }
}
