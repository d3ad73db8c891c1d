/*
 * Binds the collection message row's time, description, collection-time and money labels plus its
 * detail container to the holder. Unbind sets those five fields back to null. One constructor call
 * pairs with at most one successful unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import talritix.manager.R;

public class MessageNotifyActivity$CollectionViewHolder_ViewBinding implements Unbinder {
  private MessageNotifyActivity.CollectionViewHolder target;

  @UiThread
  public MessageNotifyActivity$CollectionViewHolder_ViewBinding(
      MessageNotifyActivity.CollectionViewHolder target, View source) {
    this.target = target;

    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCollectionTime = Utils.findRequiredViewAsType(source, R.id.tv_collection_time, "field 'mTvCollectionTime'", TextView.class);
    target.mLlViewDetail = Utils.findRequiredViewAsType(source, R.id.ll_view_detail, "field 'mLlViewDetail'", LinearLayout.class);
    // The order of these lookups has no effect, because each one reads a distinct id from the same
    // source and writes a different field.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind on this object stops at the
    // check above.
    this.target = null;

    target.mTvMsgTime = null;
    target.mTvDesc = null;
    target.mTvCollectionTime = null;
    target.mLlViewDetail = null;
    target.mTvMoney = null;
  }
}
