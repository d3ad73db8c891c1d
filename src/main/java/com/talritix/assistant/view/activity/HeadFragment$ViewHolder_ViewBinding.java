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

public class HeadFragment$ViewHolder_ViewBinding implements Unbinder {
  private HeadFragment.ViewHolder holder;

  private View itemView;

  @UiThread
  public HeadFragment$ViewHolder_ViewBinding(final HeadFragment.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mUrvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.unread_message, "field 'mUrvUnreadMessage'", UnReadView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_item, "field 'mRlItem' and method 'item'");
    holder.mRlItem = Utils.castView(view, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadFragment.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvIcon = null;
    holder.mTvTitle = null;
    holder.mUrvUnreadMessage = null;
    holder.mRlItem = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
