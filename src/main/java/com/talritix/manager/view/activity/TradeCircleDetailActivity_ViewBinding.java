/*
 * Binds the views of a trade-circle detail screen to fields of TradeCircleDetailActivity and
 * routes the send button's clicks to its sendMessage method. A binding is built either from the
 * activity, which searches its window decor view, or from an explicit root view. Each field is
 * filled by an id lookup with a type check, so a layout missing any of these ids fails while the
 * binding is being built. unbind may run only once: it clears every bound field and detaches the
 * click listener, after which the binding holds no views.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class TradeCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * which unbind uses to reject a second call.
   */
  private TradeCircleDetailActivity target;

  /**
   * The send button view is kept here only so unbind can remove its click listener; the activity's
   * field for the same view is cleared separately.
   */
  private View sendMessageBtn;

  @UiThread
  public TradeCircleDetailActivity_ViewBinding(TradeCircleDetailActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be present
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCircleDetailActivity_ViewBinding(final TradeCircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCommentCountSns = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_sns, "field 'tvCommentCountSns'", TextView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'tvGoodCount'", TextView.class);
    target.ivGoodBtn = Utils.findRequiredViewAsType(source, R.id.iv_good_btn, "field 'ivGoodBtn'", ImageView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.sns_btn, "field 'snsBtn'", ImageView.class);
    // linDig is looked up without a class check, so any View type is accepted for it.
    target.linDig = Utils.findRequiredView(source, R.id.lin_dig, "field 'linDig'");
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llrcCircle = Utils.findRequiredViewAsType(source, R.id.llrc_circle, "field 'llrcCircle'", LinearLayoutRecyclerView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivActionMenuPlus = Utils.findRequiredViewAsType(source, R.id.iv_action_menu_plus, "field 'ivActionMenuPlus'", ImageView.class);
    // The send button is found once and used for both the field and the click listener; the
    // description names both uses so a failure reports both.
    view = Utils.findRequiredView(source, R.id.tv_send_message_btn, "field 'tvSendMessageBtn' and method 'sendMessage'");
    target.tvSendMessageBtn = Utils.castView(view, R.id.tv_send_message_btn, "field 'tvSendMessageBtn'", TextView.class);
    sendMessageBtn = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks after
    // the first one, so a double tap does not call sendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.mTvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'mTvVerifyStatus'", TextView.class);
    target.mTvViewerScope = Utils.findRequiredViewAsType(source, R.id.tv_viewer_scope, "field 'mTvViewerScope'", TextView.class);
    target.certificationType = Utils.findRequiredViewAsType(source, R.id.cetification_type, "field 'certificationType'", ImageView.class);
    target.publishType = Utils.findRequiredViewAsType(source, R.id.publish_type, "field 'publishType'", ImageView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
    target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    target.mLlMessageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'mLlMessageInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCircleDetailActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvCommentCountSns = null;
    target.tvGoodCount = null;
    target.ivGoodBtn = null;
    target.snsBtn = null;
    target.linDig = null;
    target.tvCommentCount = null;
    target.llrcCircle = null;
    target.digCommentBody = null;
    target.rlItem = null;
    target.etInput = null;
    target.ivActionMenuPlus = null;
    target.tvSendMessageBtn = null;
    target.mTvVerifyStatus = null;
    target.mTvViewerScope = null;
    target.certificationType = null;
    target.publishType = null;
    target.mViewStub = null;
    target.mLlChat = null;
    target.mLlMessageInput = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // send button would otherwise keep.
    sendMessageBtn.setOnClickListener(null);
    sendMessageBtn = null;
  }
}
